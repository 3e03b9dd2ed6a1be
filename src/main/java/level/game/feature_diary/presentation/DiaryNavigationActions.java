/*
 * Navigation callbacks bound to one NavHostController, with the captured kind choosing the move on
 * each invoke. Kind 0 pops back to DiaryAddCategory and kind 1 to DiaryTagScreen, each with true
 * as the flag. Kind 6 navigates to DiaryDisplayScreen, and kind 8 pops once and then navigates to
 * a new DiaryEditScreen. Kinds 2 to 5, kind 7 and any other value do a single plain pop.
 */
package level.game.feature_diary.presentation;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.level_core.constants.Screens;
import level.game.level_core.extensions.ActivityNavigationKt;

public final class DiaryNavigationActions implements Function0 {
    public final int kind;
    public final NavHostController navController;

    public DiaryNavigationActions(NavHostController navHostController, int kind) {
        this.kind = kind;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke() {
        Unit unit;

        // A kind outside 0 to 8, including a negative one, falls to the default single pop.
        switch (kind) {
            case 0 -> {

                ActivityNavigationKt.safePopBackStack(this.navController, Screens.DiaryAddCategory.INSTANCE,true);

                unit = Unit.INSTANCE;
                return unit;
            }

            case 1 -> {

                ActivityNavigationKt.safePopBackStack(this.navController, Screens.DiaryTagScreen.INSTANCE,true);

                unit = Unit.INSTANCE;
                return unit;

            }

            case 2 -> {

                ActivityNavigationKt.safePopBackStack(this.navController);

                unit = Unit.INSTANCE;
                return unit;

            }

            case 3 -> {

                ActivityNavigationKt.safePopBackStack(this.navController);

                unit = Unit.INSTANCE;
                return unit;

            }

            case 4 -> {

                ActivityNavigationKt.safePopBackStack(this.navController);

                unit = Unit.INSTANCE;
                return unit;
            }

            case 5 -> {

                ActivityNavigationKt.safePopBackStack(this.navController);

                unit = Unit.INSTANCE;
                return unit;
            }

            case 6 -> {
                // Kind 6 is the only branch that moves forward without popping first.
                ActivityNavigationKt.safeNavigate(this.navController, Screens.DiaryDisplayScreen.INSTANCE);
                unit = Unit.INSTANCE;
                return unit;
            }

            case 7 -> {
                ActivityNavigationKt.safePopBackStack(this.navController);

                unit = Unit.INSTANCE;
                return unit;
            }

            case 8 -> {
                ActivityNavigationKt.safePopBackStack(this.navController);

                // The pop is requested before the navigation, so the new DiaryEditScreen is asked
                // for after the current entry has been asked to leave the stack.
                ActivityNavigationKt.safeNavigate(this.navController, new Screens.DiaryEditScreen());

                unit = Unit.INSTANCE;
                return unit;
            }
            default -> {

                ActivityNavigationKt.safePopBackStack(this.navController);

                unit = Unit.INSTANCE;
                return unit;

            }
        }
    }
}
