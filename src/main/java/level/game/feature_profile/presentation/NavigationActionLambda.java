/*
 * Runs one navigation action on a NavHostController, chosen by kind. Kinds 0 to 4 and kind 6 all
 * call safePopBackStack. Kind 5 navigates to a new HomeScreen with navigation options, and every
 * other kind navigates to CancelSubscriptionReasonScreen.INSTANCE with no options. Every branch
 * returns Unit.
 */
package level.game.feature_profile.presentation;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import level.game.level_core.constants.Screens;
import level.game.level_core.extensions.ActivityNavigationKt;

/**
 * Nothing checks kind, so values below 0 or above 6 also reach the default navigation.
 */
public final class NavigationActionLambda implements Function0 {
    public NavigationActionLambda(NavHostController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }
    @Override

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            case 1:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            case 2:
                ActivityNavigationKt.safePopBackStack(navController);
                return Unit.INSTANCE;
            case 3:
                ActivityNavigationKt.safePopBackStack(navController);
                return Unit.INSTANCE;
            case 4:
                ActivityNavigationKt.safePopBackStack(navController);
                return Unit.INSTANCE;
            case 5:
                // Only this branch passes navigation options: pop up to home (kept) and launch single top.
                Screens.HomeScreen screen = new Screens.HomeScreen();
                ActivityNavigationKt.safeNavigate(navController, screen, builder -> {
                    // The popUpTo lambda sets nothing, so only its default options apply to the
                    // HomeScreen entry.
                    builder.popUpTo(Reflection.getOrCreateKotlinClass(Screens.HomeScreen.class), popUpTo -> Unit.INSTANCE);
                    builder.setLaunchSingleTop(true);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            case 6:
                ActivityNavigationKt.safePopBackStack(navController);
                return Unit.INSTANCE;
            default:
                // This is the only branch that navigates to a fixed singleton screen instead of
                // building a new screen object.
                ActivityNavigationKt.safeNavigate(navController, Screens.CancelSubscriptionReasonScreen.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    // Selects which navigation action this instance performs.
    public final int kind;
    public final NavHostController navController;

}
