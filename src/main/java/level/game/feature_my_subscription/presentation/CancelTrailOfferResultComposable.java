/*
 * Function2 over a Composer that replays one of two result screens with the same captured event
 * helper, back callback, stats and retry callback. Variant 0 draws CancelTrailOfferFailScreen, and
 * any other value draws CancelTrailOfferSuccessScreen.
 */
package level.game.feature_my_subscription.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;

public final class CancelTrailOfferResultComposable implements Function2 {
    /**
     * Only 0 is tested, so any non-zero value selects the success screen.
     */
    public final int $variant;
    public final EventHelper $eventHelper;
    public final Function0 $navigateBack;
    public final UserStatsUiState $userStats;
    public final Function0 $onTryAgain;
    /**
     * The mask captured from the original call. Each replay ORs in bit 1 and then normalises it
     * with updateChangedFlags.
     */
    public final int $changed;

    /**
     * The changed mask comes before the variant: changed is the mask and variant picks the screen.
     */
    public CancelTrailOfferResultComposable(EventHelper eventHelper, Function0 navigateBack, UserStatsUiState userStatsUiState, Function0 onTryAgain, int changed, int variant) {
        this.$variant = variant;
        this.$eventHelper = eventHelper;
        this.$navigateBack = navigateBack;
        this.$userStats = userStatsUiState;
        this.$onTryAgain = onTryAgain;
        this.$changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (this.$variant) {
            case 0: {
                Composer composer = (Composer) p1;
                // Both branches build the mask the same way and differ only in the target screen.
                // Adding a third screen therefore needs its own case before default.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                CancelTrailOfferFailScreenKt.CancelTrailOfferFailScreen(this.$eventHelper, this.$navigateBack, this.$userStats, this.$onTryAgain, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int i = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                CancelTrailOfferSuccessScreenKt.CancelTrailOfferSuccessScreen(this.$eventHelper, this.$navigateBack, this.$userStats, this.$onTryAgain, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
