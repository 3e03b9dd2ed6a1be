/*
 * Serves as a Compose content body that holds every argument of ActivityCardContent and passes
 * them back in the same order each time Compose invokes it. It inserts the Composer after visible
 * and adds the two flag values. It has one mode, so there is no branching and no casting of stored
 * fields.
 */
package level.game.feature_body.presentation.screens;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.domain.ActivityResponse;

public final class WorkoutActivityComposable implements Function2 {
    public final ActivityResponse activity;
    public final int index;
    public final int count;
    public final boolean selected;
    public final Function0 onClick;
    public final Typography typography;
    public final boolean enabled;
    public final boolean expanded;
    public final boolean visible;
    /**
     * Caller's changed flags; since the field is final, each invoke recomputes the ORed value from
     * the same stored number.
     */
    public final int changedFlags;
    /**
     * Kept apart from changedFlags because it is not routed through updateChangedFlags.
     */
    public final int extraFlags;

    public WorkoutActivityComposable(ActivityResponse activityResponse, int index, int count, boolean selected, Function0 onClick, Typography typography, boolean enabled, boolean expanded, boolean visible, int changedFlags, int extraFlags) {
        this.activity = activityResponse;
        this.index = index;
        this.count = count;
        this.selected = selected;
        this.onClick = onClick;
        this.typography = typography;
        this.enabled = enabled;
        this.expanded = expanded;
        this.visible = visible;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changedFlags is ORed with 1 before it goes to updateChangedFlags, so 2 becomes 3.
        // extraFlags is passed unchanged as the last argument.
        WorkoutPlannerMainScreenKtKt.ActivityCardContent(this.activity, this.index, this.count, this.selected, this.onClick, this.typography, this.enabled, this.expanded, this.visible, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
