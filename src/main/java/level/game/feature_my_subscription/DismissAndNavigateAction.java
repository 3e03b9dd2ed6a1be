/*
 * Zero-argument Kotlin callback that, when invoked, records a wrap-up on the shared LevelContext
 * and then sends the held NavHostController to a fresh home screen through safeNavigate. The
 * variant fixed at construction only decides which NavBuilderLambda configures the navigation
 * options.
 */
package level.game.feature_my_subscription;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.level_core.components.LevelContext;
import level.game.level_core.constants.Screens;
import level.game.level_core.extensions.ActivityNavigationKt;

/**
 * Both variants bump the wrap-up count before navigating to Screens.HomeScreen(). They differ
 * only in the nav-options builder: 8 for variant 0, 7 for any other value.
 */
public final class DismissAndNavigateAction implements Function0 {
    /**
     * Fixed at construction and read on every invoke, so any value other than 0 takes the default
     * branch.
     */
    public final int variant;
    public final LevelContext liveContext;
    public final NavHostController navController;

    public DismissAndNavigateAction(LevelContext levelContext, NavHostController navHostController, int variant) {
        this.variant = variant;
        this.liveContext = levelContext;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // The increment runs before navigation, so the count is raised whether or not the
                // navigation that follows succeeds.
                this.liveContext.incrementWrapUpCount(true);
                NavHostController navHostController = this.navController;
                Screens.HomeScreen screen = new Screens.HomeScreen();
                NavBuilderLambda navOptions = new NavBuilderLambda(8);
                ActivityNavigationKt.safeNavigate(navHostController, screen, navOptions);
                // Unit.INSTANCE is the Kotlin void result that a Function0 must return.
                return Unit.INSTANCE;
            }
            default: {
                this.liveContext.incrementWrapUpCount(true);
                NavHostController navHostController = this.navController;
                Screens.HomeScreen screen = new Screens.HomeScreen();
                NavBuilderLambda navOptions = new NavBuilderLambda(7);
                ActivityNavigationKt.safeNavigate(navHostController, screen, navOptions);
                return Unit.INSTANCE;
            }
        }
    }
}
