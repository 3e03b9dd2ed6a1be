/*
 * Function2 over a Composer that replays one of two cancel-trail screens with the same captured
 * stats, event helper and three callbacks. The constructor used fixes the screen. The one taking
 * UserStatsUiState first sets variant 1 and draws CancelTrailContent. The one taking EventHelper
 * first sets variant 0 and draws CancelTrailOfferScreen.
 */
package level.game.feature_my_subscription.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;

public final class CancelTrailScreenComposable implements Function2 {
    /**
     * Never passed in, because each constructor hard-codes it. The type of the first argument
     * alone selects the screen.
     */
    public final int $variant;
    public final UserStatsUiState $userStats;
    public final EventHelper $eventHelper;
    public final Function0 $onPrimary;
    public final Function0 $onSecondary;
    public final Function0 $onTertiary;
    public final int $changed;

    /**
     * Overload resolution picks this constructor when the stats come first, so swapping the first
     * two arguments at a call site switches screens without any error.
     */
    public CancelTrailScreenComposable(UserStatsUiState userStatsUiState, EventHelper eventHelper, Function0 onPrimary, Function0 onSecondary, Function0 onTertiary, int changed) {
        this.$variant = 1;
        this.$userStats = userStatsUiState;
        this.$eventHelper = eventHelper;
        this.$onPrimary = onPrimary;
        this.$onSecondary = onSecondary;
        this.$onTertiary = onTertiary;
        this.$changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (this.$variant) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                // Arguments in the targets' declared order (here the event helper and the stats,
                // then the three callbacks in order), with the composer and changed mask last.
                CancelTrailOfferScreenKt.CancelTrailOfferScreen(this.$eventHelper, this.$userStats, this.$onPrimary, this.$onSecondary, this.$onTertiary, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                // CancelTrailContent takes the stats before the event helper, which is the reverse
                // of the variant-0 target.
                CancelTrailScreenKt.CancelTrailContent(this.$userStats, this.$eventHelper, this.$onPrimary, this.$onSecondary, this.$onTertiary, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Variant-0 overload. It assigns the same fields as the first constructor and differs only in
     * the variant value.
     */
    public CancelTrailScreenComposable(EventHelper eventHelper, UserStatsUiState userStatsUiState, Function0 onPrimary, Function0 onSecondary, Function0 onTertiary, int changed) {
        this.$variant = 0;
        this.$eventHelper = eventHelper;
        this.$userStats = userStatsUiState;
        this.$onPrimary = onPrimary;
        this.$onSecondary = onSecondary;
        this.$onTertiary = onTertiary;
        this.$changed = changed;
    }
}
