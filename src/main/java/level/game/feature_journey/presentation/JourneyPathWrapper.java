/*
 * Calls NewJourneyActivityItem again with the activity, the two flags and the click callback
 * captured at construction. It is shaped as a Function2 over a Composer, so the item can be
 * composed again later with the same arguments. The second argument of invoke is ignored, and the
 * flags come from the stored changedFlags instead.
 */
package level.game.feature_journey.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.domain.ActivityResponse;

public final class JourneyPathWrapper implements Function2 {
    public final ActivityResponse activityResponse;
    public final boolean isCompleted;
    public final boolean isCurrent;
    public final Function0 onClick;
    public final int changedFlags;

    public JourneyPathWrapper(ActivityResponse activityResponse, boolean isCompleted, boolean isCurrent, Function0 onClick, int changedFlags) {
        this.activityResponse = activityResponse;
        this.isCompleted = isCompleted;
        this.isCurrent = isCurrent;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // OR-ing 1 sets the lowest bit before updateChangedFlags adjusts the value. For example, a
        // stored 0 becomes 1 and a stored 6 becomes 7 before the call.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        JourneyPathScreenKt.NewJourneyActivityItem(this.activityResponse, this.isCompleted, this.isCurrent, this.onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
