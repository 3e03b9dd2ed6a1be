/*
 * Builds a no-argument navigation callback whose action code picks what happens on the held
 * NavHostController. Most codes pop the back stack once; code 5 opens the payment flow, code 6
 * replaces the top two screens with the mantra meditation screen, and code 11 opens the reminder
 * screen.
 */
package level.game.utils;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.UiHelpers;
import level.game.level_core.constants.Screens;
import level.game.level_core.extensions.ActivityNavigationKt;

public final class NavigateBackAction2 implements Function0 {
    public final int action;
    public final NavHostController navController;

    public NavigateBackAction2(NavHostController navHostController, int action) {
        this.action = action;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke() {
        // Codes 0 to 4, 7 to 10 and 12 to 14, plus every unlisted value including negatives, each
        // perform the same single safePopBackStack.
        switch (this.action) {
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
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            case 5:
                // Passes the label "Add Mantra", null and 13 to UiHelpers.navigateToPayment along
                // with the controller; this branch does not pop the back stack.
                UiHelpers.navigateToPayment("Add Mantra", null, 13, this.navController);
                return Unit.INSTANCE;
            case 6:
                {
                    NavHostController navController = this.navController;
                    // Both pops run before the navigate, so the mantra meditation screen is pushed
                    // onto the stack left after removing the top two entries; navigating first
                    // would make the pops remove the new screen itself.
                    ActivityNavigationKt.safePopBackStack(navController);
                    ActivityNavigationKt.safePopBackStack(navController);
                    ActivityNavigationKt.safeNavigate(navController, new Screens.MantraMeditation());
                    return Unit.INSTANCE;
                }
            case 7:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            case 8:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            case 9:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            case 10:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            case 11:
                {
                    // Navigates forward with both constructor flags false and without popping, so
                    // the current screen stays beneath the reminder screen.
                    Screens.SetAReminderScreen screen = new Screens.SetAReminderScreen(false, false);
                    ActivityNavigationKt.safeNavigate(this.navController, screen);
                    return Unit.INSTANCE;
                }
            case 12:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            case 13:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            case 14:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            default:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
        }
    }
}
