/*
 * Works as a no-argument handler bound to a NavHostController. It always pops the back stack
 * through safePopBackStack, then calls safeNavigate to a HomeScreen built with 31, but only when
 * navigateHome is true. The variant chooses only which options lambda goes with that navigation;
 * the four branches otherwise match.
 */
package level.game.feature_body.presentation.screens;

import level.game.feature_affirmation.AffirmationNavLambda;
import level.game.utils.NavigationLambda2;

// Pops the back stack and, if requested, navigates to the home screen.
public final class HomeNavigationAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final androidx.navigation.NavHostController navController;
    /**
     * When this is false, invoke only pops, and neither the HomeScreen nor its options lambda is
     * created.
     */
    public final boolean navigateHome;

    public HomeNavigationAction(final androidx.navigation.NavHostController navController, final boolean navigateHome, final int variant) {
        super();
        this.variant = variant;
        this.navController = navController;
        this.navigateHome = navigateHome;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default: {
                final androidx.navigation.NavHostController controller = this.navController;
                // The pop comes first in every branch, so with navigateHome false the handler acts
                // as a plain back step.
                level.game.level_core.extensions.ActivityNavigationKt.safePopBackStack(controller);
                if (this.navigateHome) {
                    // The default branch handles 3 and any other value without a case label, and
                    // pairs the navigation with NavigationLambda2(21).
                    level.game.level_core.extensions.ActivityNavigationKt.safeNavigate(controller, new level.game.level_core.constants.Screens.HomeScreen(31), new NavigationLambda2(21));
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                final androidx.navigation.NavHostController controller = this.navController;
                level.game.level_core.extensions.ActivityNavigationKt.safePopBackStack(controller);
                if (this.navigateHome) {
                    // Variant 2 uses NavigationLambda2(25). The same 25 appears in variant 1, but
                    // there it builds an AffirmationNavLambda, which is a different type.
                    level.game.level_core.extensions.ActivityNavigationKt.safeNavigate(controller, new level.game.level_core.constants.Screens.HomeScreen(31), new NavigationLambda2(25));
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                final androidx.navigation.NavHostController controller = this.navController;
                level.game.level_core.extensions.ActivityNavigationKt.safePopBackStack(controller);
                if (this.navigateHome) {
                    level.game.level_core.extensions.ActivityNavigationKt.safeNavigate(controller, new level.game.level_core.constants.Screens.HomeScreen(31), new AffirmationNavLambda(25));
                }
                return kotlin.Unit.INSTANCE;
            }
            case 0: {
                final androidx.navigation.NavHostController controller = this.navController;
                level.game.level_core.extensions.ActivityNavigationKt.safePopBackStack(controller);
                if (this.navigateHome) {
                    // Variant 0 is the only branch that builds AffirmationNavLambda with 23.
                    level.game.level_core.extensions.ActivityNavigationKt.safeNavigate(controller, new level.game.level_core.constants.Screens.HomeScreen(31), new AffirmationNavLambda(23));
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
