/*
 * Function2 over a Composer that replays ActivityHistorySection with the activity history and the
 * two paddings captured at construction, so that section can be recomposed on its own.
 */
package level.game.feature_my_subscription.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.level_core.domain.ActivityHistory;

public final class ActivityHistoryComposable implements Function2 {
    public final int $$changed;
    public final ActivityHistory $activities;
    public final float $padding;
    public final float $topPadding;

    public ActivityHistoryComposable(ActivityHistory activityHistory, float padding, float topPadding, int changed) {
        this.$activities = activityHistory;
        this.$padding = padding;
        this.$topPadding = topPadding;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // ORing in 1 marks the call as forced, so the section recomposes instead of skipping.
        // updateChangedFlags then normalises the captured mask.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        CancelSubscriptionPageKt.ActivityHistorySection(this.$activities, this.$padding, this.$topPadding, composer, changed);
        return Unit.INSTANCE;
    }
}
