package level.game.feature_payments;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_onboarding.presentation.SafeNavLambda;
import level.game.feature_payments.presentation.PaymentsViewModel;
import level.game.level_core.components.LevelContext;
import level.game.level_core.constants.Screens;
import level.game.level_core.extensions.ActivityNavigationKt;

// Id 0 goes to the home screen; any other id resets the payment flow and pops back.
public final class HomeOrPopNavigationAction implements Function0 {
    public final int id;
    public final Object levelViewModel;
    public final NavHostController navController;

    /**
     * The levelViewModel argument must match the id: a LevelContext for id 0, a PaymentsViewModel
     * otherwise.
     * invoke casts it and throws ClassCastException on a mismatch.
     */
    public HomeOrPopNavigationAction(int id, NavHostController navHostController, Object levelViewModel) {
        this.id = id;
        this.levelViewModel = levelViewModel;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                NavHostController navController = this.navController;
                ((LevelContext) this.levelViewModel).incrementWrapUpCount(true);
                // The wrap-up count is incremented before navigation to the home screen is
                // requested.
                ActivityNavigationKt.safeNavigate(navController, new Screens.HomeScreen(), (Function1) new SafeNavLambda(2));
                return Unit.INSTANCE;
            default:
                NavHostController navController2 = this.navController;
                ((PaymentsViewModel) this.levelViewModel).resetPaymentFlow();
                // The payment flow is reset while this destination is still on the back stack.
                ActivityNavigationKt.safePopBackStack(navController2);
                return Unit.INSTANCE;
        }
    }
}
