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

    public WorkoutPlannerComposable2(int index, String title, String subtitle, Float progress, boolean enabled, boolean selected, Function0 onClick, boolean expanded, Typography typography, Modifier modifier, boolean visible, int changedFlags, int changedFlags2, int extraFlags) {
        this.index = index;
        this.title = title;
        this.subtitle = subtitle;
        this.progress = progress;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.expanded = expanded;
        this.typography = typography;
        this.modifier = modifier;
        this.visible = visible;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only changedFlags is ORed with 1, so 6 becomes 7 and 7 stays 7. changedFlags2 goes to
        // updateChangedFlags unchanged, and extraFlags does not go through it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        WorkoutPlannerMainScreenKtKt.MetricRow(this.index, this.title, this.subtitle, this.progress, this.enabled, this.selected, this.onClick, this.expanded, this.typography, this.modifier, this.visible, composer, changed, changed2, this.extraFlags);
        return Unit.INSTANCE;
    }
}
