/*
 * Back action for astro screens: it shows the loader, then either returns to the personal coach
 * screen or pops a single entry, depending on openCoach. The two kind branches are identical.
 */
package level.game.feature_astro.presentation;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.level_core.constants.Screens;

public final class CoachNavigationAction implements Function0 {
    public final int kind;
    public final AstroViewModel viewModel;
    /**
     * Fixed at construction. When true, back navigates to the coach screen instead of the previous
     * entry.
     */
    public final boolean openCoach;
    public final NavHostController navController;

    public CoachNavigationAction(AstroViewModel viewModel, boolean openCoach, NavHostController navController, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.openCoach = openCoach;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.showLoader();
                if (this.openCoach) {
                    // Pops entries above PersonalCoachScreen, leaving it on top because inclusive
                    // is false, and saves no state. If that screen is not on the back stack,
                    // nothing is popped.
                    this.navController.popBackStack(Screens.PersonalCoachScreen.INSTANCE, false, false);
                } else {
                    // Without openCoach, only the single top entry is removed.
                    this.navController.popBackStack();
                }
                return Unit.INSTANCE;
            default:
                this.viewModel.showLoader();
                if (this.openCoach) {
                    this.navController.popBackStack(Screens.PersonalCoachScreen.INSTANCE, false, false);
                } else {
                    this.navController.popBackStack();
                }
                return Unit.INSTANCE;
        }
    }
}
