/*
 * One no-argument callback class covers eight navigation actions of the gift subscription flow,
 * chosen by the kind fixed at construction and run against one NavHostController. Every branch
 * goes through the safeNavigate or safePopBackStack helpers and returns Unit, so an instance can
 * be passed wherever a Kotlin () -> Unit is expected.
 */
package level.game.feature_gift_a_subscription;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_free_trial.presentation.FreeTrialScreenLambda;
import level.game.level_core.constants.Screens;
import level.game.level_core.extensions.ActivityNavigationKt;

public final class GiftSubscriptionNavigationAction implements Function0 {
    public final int kind;
    public final NavHostController navController;

    public GiftSubscriptionNavigationAction(NavHostController navHostController, int kind) {
        this.kind = kind;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        NavHostController navHostController = this.navController;
        // Kinds 1, 2, 4, 6 and 7 only pop the back stack, and any value outside 0 to 7 falls to
        // the default, which does the same; for example, kind 9 behaves like kind 1.
        switch (this.kind) {
            case 0:
                // A new success-screen route is built on each call with Boolean.FALSE as its
                // argument, and FreeTrialScreenLambda(11) is the Function1 handed to safeNavigate
                // along with it.
                Screens.GiftSubscriptionPaymentSuccessfulScreen giftSubscriptionPaymentSuccessfulScreen = new Screens.GiftSubscriptionPaymentSuccessfulScreen(Boolean.FALSE);
                FreeTrialScreenLambda freeTrialScreenLambda = new FreeTrialScreenLambda(11);
                ActivityNavigationKt.safeNavigate(navHostController, giftSubscriptionPaymentSuccessfulScreen, (kotlin.jvm.functions.Function1) freeTrialScreenLambda);
                return unit;
            case 1:
                ActivityNavigationKt.safePopBackStack(navHostController);
                return unit;
            case 2:
                ActivityNavigationKt.safePopBackStack(navHostController);
                return unit;
            case 3:
                Screens.GiftPurchaseFailedScreen giftPurchaseFailedScreen = Screens.GiftPurchaseFailedScreen.INSTANCE;
                // Same pattern as kind 0, but with the shared failed-screen instance and
                // FreeTrialScreenLambda(10) as the Function1.
                FreeTrialScreenLambda purchaseFailedLambda = new FreeTrialScreenLambda(10);
                ActivityNavigationKt.safeNavigate(navHostController, giftPurchaseFailedScreen, (kotlin.jvm.functions.Function1) purchaseFailedLambda);
                return unit;
            case 4:
                ActivityNavigationKt.safePopBackStack(navHostController);
                return unit;
            case 5:
                // The pop runs before the navigation, so the history screen is pushed onto the
                // back stack as it stands after the pop.
                ActivityNavigationKt.safePopBackStack(navHostController);
                ActivityNavigationKt.safeNavigate(navHostController, Screens.GiftSubscriptionHistoryScreen.INSTANCE);
                return unit;
            case 6:
                ActivityNavigationKt.safePopBackStack(navHostController);
                return unit;
            case 7:
                ActivityNavigationKt.safePopBackStack(navHostController);
                return unit;
            default:
                ActivityNavigationKt.safePopBackStack(navHostController);
                return unit;
        }
    }
}
