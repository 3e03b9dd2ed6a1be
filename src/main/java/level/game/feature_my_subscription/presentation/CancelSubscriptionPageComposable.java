/*
 * Composable body for the cancel-subscription page. It reads the current user stats from State and
 * remembers a CancelOfferClickHandler built from the premium flag, a stats snapshot, the event
 * helper, the cancel callback and the dialog state. It passes that handler, together with the back
 * callback, into CancelSubscriptionContent. Unlike the nearby replay lambdas, it honours the
 * incoming change mask and can skip the whole group.
 */
package level.game.feature_my_subscription.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;
import level.game.level_core.domain.User;

public final class CancelSubscriptionPageComposable implements Function2 {
    public final EventHelper $eventHelper;
    public final boolean $isPremium;
    public final Function0 $onBack;
    public final Function0 $onCancel;
    public final float $padding;
    public final MutableState<Boolean> $showDialog;
    public final float $spacing;
    public final Typography $typography;
    public final User $user;
    public final UserStatsUiState $userStats;
    /**
     * Read with getValue during composition, so a change to this State recomposes this body.
     * $userStats is a separate snapshot that goes only to the handler.
     */
    public final State<UserStatsUiState> $userStatsState;

    public CancelSubscriptionPageComposable(Typography typography, User user, float padding, float spacing, boolean isPremium, UserStatsUiState userStats, EventHelper eventHelper, Function0 onCancel, Function0 onBack, MutableState<UserStatsUiState> userStatsState, MutableState<Boolean> showDialog) {
        this.$typography = typography;
        this.$user = user;
        this.$padding = padding;
        this.$spacing = spacing;
        this.$isPremium = isPremium;
        this.$userStats = userStats;
        this.$eventHelper = eventHelper;
        this.$onCancel = onCancel;
        this.$onBack = onBack;
        this.$userStatsState = userStatsState;
        this.$showDialog = showDialog;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // shouldExecute decides from the low two bits of changed whether to run, and when it
        // declines, skipToGroupEnd keeps the previous output. For example, changed = 2 gives (2 &
        // 3) != 2 as false, so the body may be skipped.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            UserStatsUiState userStatsUiState = (UserStatsUiState) this.$userStatsState.getValue();
            boolean isPremium = this.$isPremium;
            UserStatsUiState userStats = this.$userStats;
            // The non-short-circuit | makes every changed call run, and each call stores its input
            // in the composer for the next comparison.
            boolean iChanged = composer.changed(isPremium) | composer.changedInstance(userStats);
            EventHelper eventHelper = this.$eventHelper;
            iChanged |= composer.changedInstance(eventHelper);
            Function0 onCancel = this.$onCancel;
            iChanged |= composer.changed(onCancel);
            Object cached = composer.rememberedValue();
            // The handler is rebuilt only when iChanged is set by one of the four inputs or the
            // slot holds Composer.Companion.getEmpty(). Otherwise the stored instance is reused;
            // $showDialog is not part of this check.
            if (iChanged || cached == Composer.Companion.getEmpty()) {
                cached = new CancelOfferClickHandler(isPremium, userStats, eventHelper, onCancel, this.$showDialog, 1);
                composer.updateRememberedValue(cached);
            }
            Function0 onCancelClick = (Function0) cached;
            Function0 onBack = this.$onBack;
            Typography typography = this.$typography;
            User user = this.$user;
            // Only the user's stability bits go into the mask passed down; the other arguments add
            // none.
            int i = User.$stable << 6;
            CancelSubscriptionPageKt.CancelSubscriptionContent(typography, userStatsUiState, user, this.$padding, this.$spacing, onCancelClick, onBack, composer, i);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
