/*
 * Resets the gift subscription view model and then leaves the current screen. Kind 0 pops the back
 * stack, and every other kind navigates to a new HomeScreen route. Both paths return Unit, so the
 * object works as a Kotlin () -> Unit.
 */
package level.game.feature_gift_a_subscription;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_gift_a_subscription.presenation.GiftSubscriptionViewModel;
import level.game.feature_gift_subscription.presentation.states.GiftSubscriptionEvents;
import level.game.level_core.constants.Screens;
import level.game.level_core.extensions.ActivityNavigationKt;

public final class ResetStateNavigationAction implements Function0 {
    public final int kind;
    public final NavHostController navController;
    public final GiftSubscriptionViewModel viewModel;

    public ResetStateNavigationAction(GiftSubscriptionViewModel giftSubscriptionViewModel, NavHostController navHostController, int kind) {
        this.kind = kind;
        this.viewModel = giftSubscriptionViewModel;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        NavHostController navHostController = this.navController;
        int i = this.kind;
        GiftSubscriptionViewModel giftSubscriptionViewModel = this.viewModel;
        switch (i) {
            case 0:
                // In both branches ResetState goes to onEvent before the navigation call; keep
                // that order so the view model is reset before the back stack changes.
                giftSubscriptionViewModel.onEvent(GiftSubscriptionEvents.ResetState.INSTANCE);
                ActivityNavigationKt.safePopBackStack(navHostController);
                return unit;
            default:
                giftSubscriptionViewModel.onEvent(GiftSubscriptionEvents.ResetState.INSTANCE);
                // A fresh HomeScreen route object is built on each call rather than reused.
                ActivityNavigationKt.safeNavigate(navHostController, new Screens.HomeScreen());
                return unit;
        }
    }
}
