/*
 * Pairs a back-stack pop with a SupportEvents.ResetState event on SupportViewModel, in an order
 * chosen by which constructor built the object. The (NavHostController, SupportViewModel)
 * constructor sets type 0, which pops through ActivityNavigationKt.safePopBackStack and then
 * resets. The (SupportViewModel, NavHostController) constructor sets type 1, which resets first
 * and then calls NavHostController.popBackStack directly.
 */
package level.game.feature_support.presentation;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_support.events.SupportEvents;
import level.game.level_core.extensions.ActivityNavigationKt;

public final class SupportResetAction implements Function0 {
    public final int type;
    public final NavHostController navController;
    public final SupportViewModel viewModel;

    public SupportResetAction(NavHostController navHostController, SupportViewModel supportViewModel) {
        this.type = 0;
        this.navController = navHostController;
        this.viewModel = supportViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ActivityNavigationKt.safePopBackStack(this.navController);
                SupportEvents.ResetState resetState = SupportEvents.ResetState.INSTANCE;
                this.viewModel.onEvent(resetState);
                return Unit.INSTANCE;
            // Reached only for type 1; here the pop uses the controller's own popBackStack, and
            // its boolean result is not used.
            default:
                SupportEvents.ResetState resetState2 = SupportEvents.ResetState.INSTANCE;
                this.viewModel.onEvent(resetState2);
                this.navController.popBackStack();
                return Unit.INSTANCE;
        }
    }

    public SupportResetAction(SupportViewModel supportViewModel, NavHostController navHostController) {
        this.type = 1;
        this.viewModel = supportViewModel;
        this.navController = navHostController;
    }
}
