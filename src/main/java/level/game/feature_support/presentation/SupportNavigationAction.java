/*
 * Groups many navigation callbacks into one Function0 over a shared NavHostController, with the
 * constructor's type choosing what invoke does. Most types only pop the back stack through
 * ActivityNavigationKt.safePopBackStack. The rest pop and then push a screen, push a screen
 * without popping, pop back to the settings screen, or hand off to UiHelpers.navigateToPayment.
 * Callers must pass the right type for the behaviour they want, because the mapping exists only in
 * this switch.
 */
package level.game.feature_support.presentation;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.UiHelpers;
import level.game.level_core.constants.Screens;
import level.game.level_core.extensions.ActivityNavigationKt;

public final class SupportNavigationAction implements Function0 {
    public final int type;
    public final NavHostController navController;

    /**
     * Values that have no case of their own, such as 29 or any negative number, reach default and
     * just pop the back stack.
     */
    public SupportNavigationAction(NavHostController navHostController, int type) {
        this.type = type;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            // The pop runs before the navigate, so IssueSubmittedScreen is pushed onto the stack
            // that remains after the current entry is popped.
            case 0:
                ActivityNavigationKt.safePopBackStack(this.navController);
                ActivityNavigationKt.safeNavigate(this.navController, Screens.IssueSubmittedScreen.INSTANCE);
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
            // Pushes SetAReminderScreen with both flags set to false and leaves the current screen
            // on the stack.
            case 5:
                ActivityNavigationKt.safeNavigate(this.navController, new Screens.SetAReminderScreen(false, false));
                return Unit.INSTANCE;
            // Performs the same pop-then-push as case 26, and each invocation builds a new
            // Screens.MantraMeditation instance.
            case 6:
                NavHostController navHostController = this.navController;
                ActivityNavigationKt.safePopBackStack(navHostController);
                ActivityNavigationKt.safeNavigate(navHostController, new Screens.MantraMeditation());
                return Unit.INSTANCE;
            case 7:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            case 8:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            // Opens payment with null for the first two arguments and 15 for the third; cases 16
            // and 24 pass a name string and 13 instead.
            case 9:
                UiHelpers.navigateToPayment(null, null, 15, this.navController);
                return Unit.INSTANCE;
            case 10:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            case 11:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            case 12:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            case 13:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            // Pushes CashRewardScreen without popping, as case 20 does with DiaryParent.
            case 14:
                ActivityNavigationKt.safeNavigate(this.navController, Screens.CashRewardScreen.INSTANCE);
                return Unit.INSTANCE;
            // Unlike the plain pops, this case passes SettingsScreen and true to safePopBackStack,
            // so the pop targets that destination rather than a single step.
            case 15:
                Screens.SettingsScreen settingsScreen = Screens.SettingsScreen.INSTANCE;
                ActivityNavigationKt.safePopBackStack(this.navController, settingsScreen, true);
                return Unit.INSTANCE;
            case 16:
                // Performs the same payment hand-off as case 24 except for the first argument,
                // which is "Digi Mala" here and "Journey" there.
                UiHelpers.navigateToPayment("Digi Mala", null, 13, this.navController);
                return Unit.INSTANCE;
            case 17:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            case 18:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            case 19:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            case 20:
                ActivityNavigationKt.safeNavigate(this.navController, Screens.DiaryParent.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            case 22:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            case 23:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            case 24:
                UiHelpers.navigateToPayment("Journey", null, 13, this.navController);
                return Unit.INSTANCE;
            case 25:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            // Identical to case 6: pop, then push a fresh MantraMeditation.
            case 26:
                NavHostController navHostController3 = this.navController;
                ActivityNavigationKt.safePopBackStack(navHostController3);
                ActivityNavigationKt.safeNavigate(navHostController3, new Screens.MantraMeditation());
                return Unit.INSTANCE;
            case 27:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            case 28:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            default:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
        }
    }
}
