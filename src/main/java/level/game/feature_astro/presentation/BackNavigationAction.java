/*
 * Builds a back action for astro screens that turns on the view model's loader and then pops the
 * top back-stack entry. All four kind branches run the same two steps, so kind does not change the
 * behaviour.
 */
package level.game.feature_astro.presentation;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackNavigationAction implements Function0 {
    public final int kind;
    public final AstroViewModel viewModel;
    public final NavHostController navController;

    public BackNavigationAction(AstroViewModel viewModel, NavHostController navController, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch is identical, so a change to one should be copied to the others.
        switch (this.kind) {
            case 0:
                // The loader is requested before the pop, while this screen's view model is still
                // the current one.
                this.viewModel.showLoader();
                // When the back stack has nothing to pop, the call returns false and the result is
                // ignored.
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 1:
                this.viewModel.showLoader();
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 2:
                this.viewModel.showLoader();
                this.navController.popBackStack();
                return Unit.INSTANCE;
            default:
                this.viewModel.showLoader();
                this.navController.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
