package level.game.feature_body.presentation.screens;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that passes every stored value to MetricRow in constructor order, with
 * the composer inserted after visible. The second invoke argument must be a non-null Integer.
 */
public final class WorkoutPlannerComposable2 implements Function2 {
    public final int index;
    public final String title;
    public final String subtitle;
    public final Float progress;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onClick;
    public final boolean expanded;
    public final Typography typography;
    public final Modifier modifier;
    public final boolean visible;
    public final int changedFlags;
    public final int changedFlags2;
    public final int extraFlags;

    public WorkoutPlannerComposable2(int i, String str, String str2, Float f, boolean z, boolean z2, Function0 function0, boolean z3, Typography typography, Modifier modifier, boolean z4, int i2, int i3, int i4) {
        this.index = i;
        this.title = str;
        this.subtitle = str2;
        this.progress = f;
        this.enabled = z;
        this.selected = z2;
        this.onClick = function0;
        this.expanded = z3;
        this.typography = typography;
        this.modifier = modifier;
        this.visible = z4;
        this.changedFlags = i2;
        this.changedFlags2 = i3;
        this.extraFlags = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = this.changedFlags;
        // Only changedFlags is ORed with 1, so 6 becomes 7 and 7 stays 7. changedFlags2 goes to a
        // unchanged, and extraFlags does not go through a.
        int i2 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
        int i3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        Composer composer2 = composer;
        WorkoutPlannerMainScreenKtKt.MetricRow(this.index, this.title, this.subtitle, this.progress, this.enabled, this.selected, this.onClick, this.expanded, this.typography, this.modifier, this.visible, composer2, i2, i3, this.extraFlags);
        return Unit.INSTANCE;
    }
}
