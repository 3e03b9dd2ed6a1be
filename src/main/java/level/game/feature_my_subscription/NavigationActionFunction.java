/*
 * Zero-argument callback that performs one navigation step on the held NavHostController, chosen
 * by the variant given at construction. Variant 4 navigates to a new home screen using
 * NavBuilderLambda(4) options. Every other value, including any outside 0 to 6, pops the back
 * stack through safePopBackStack.
 */
package level.game.feature_my_subscription;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.level_core.constants.Screens;
import level.game.level_core.extensions.ActivityNavigationKt;

public final class NavigationActionFunction implements Function0 {
    /**
     * Read on each invoke. A new value that must navigate needs its own case, because the default
     * branch pops the stack.
     */
    public final int variant;
    public final NavHostController navController;

    public NavigationActionFunction(NavHostController navHostController, int variant) {
        this.variant = variant;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            case 1:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            case 2:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            case 3:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            case 4:
                NavHostController navHostController = this.navController;
                Screens.HomeScreen screen = new Screens.HomeScreen();
                // The builder argument 4 equals this variant's number, and each call creates a new
                // Screens.HomeScreen destination.
                NavBuilderLambda navOptions = new NavBuilderLambda(4);
                ActivityNavigationKt.safeNavigate(navHostController, screen, navOptions);
                return Unit.INSTANCE;
            case 5:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            case 6:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            default:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
        }
    }
}
