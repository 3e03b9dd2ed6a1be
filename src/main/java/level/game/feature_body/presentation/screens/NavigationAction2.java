/*
 * Bundles the navigation callbacks of the body and workout-planner screens into one no-argument
 * function. The index fixed at construction picks a branch, and invoke runs that branch on the
 * stored NavHostController and returns Unit. A branch either pops, opens a screen on top, or pops
 * and then opens, so the new screen takes the current one's place. Indexes 0, 9 to 12, 15 and any
 * unlisted value only pop. Screens that take a string get a fixed label such as "Workout Planner".
 */
package level.game.feature_body.presentation.screens;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.level_core.constants.Screens;
import level.game.level_core.extensions.ActivityNavigationKt;

public final class NavigationAction2 implements Function0 {
    // Selects which navigation action this instance performs.
    public final int actionIndex;
    /**
     * Every branch acts on this controller, and nothing else is stored besides the index.
     */
    public final NavHostController navController;

    public NavigationAction2(NavHostController navHostController, int actionIndex) {
        this.actionIndex = actionIndex;
        this.navController = navHostController;
    }

    @Override
// kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Fetched once, so every branch and both popUpTo lambdas in case 7 return the same Unit
        // value.
        Unit unit = Unit.INSTANCE;
        switch (this.actionIndex) {
            case 0:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return unit;
            case 1:
                // The pop comes first so that it applies to the current entry and
                // WorkoutPlannerMain replaces it rather than stacking above it.
                ActivityNavigationKt.safePopBackStack(this.navController);
                ActivityNavigationKt.safeNavigate(this.navController, new Screens.WorkoutPlannerMain("Weekly Workout Completion"));
                return unit;
            case 2:
                ActivityNavigationKt.safePopBackStack(this.navController);
                // Same replace as case 1 with a different source label, plus the options from
                // BodyNavLambda(6) (pop up to BodyMainScreen, which stays).
                ActivityNavigationKt.safeNavigate(this.navController, new Screens.WorkoutPlannerMain("Workout Profile"), (kotlin.jvm.functions.Function1) new BodyNavLambda(6));
                return unit;
            case 3:
                // Unlike the plain pops, this passes BodyMainScreen and false to safePopBackStack
                // as a target and flag.
                ActivityNavigationKt.safePopBackStack(this.navController, Screens.BodyMainScreen.INSTANCE, false);
                return unit;
            case 4:
                // There is no pop here, so the profile screen is pushed above the current one and
                // going back returns to it.
                ActivityNavigationKt.safeNavigate(this.navController, new Screens.WorkoutPlannerProfile());
                return unit;
            case 5:
                // Cases 5 and 6 differ only in the screen type, and both pass the label "Workout
                // Planner".
                ActivityNavigationKt.safeNavigate(this.navController, new Screens.WorkoutPlannerCalories("Workout Planner"));
                return unit;
            case 6:
                ActivityNavigationKt.safeNavigate(this.navController, new Screens.WorkoutPlannerWeight("Workout Planner"));
                return unit;
            case 7:
                // Pops up to BodyParent (not inclusive) before opening BodyMainScreen.
                ActivityNavigationKt.safeNavigate(this.navController, Screens.BodyMainScreen.INSTANCE, options -> {
                    // With inclusive set to false, BodyParent itself stays on the back stack and
                    // only the entries above it are removed before BodyMainScreen is added.
                    options.popUpTo(Screens.BodyParent.INSTANCE, popUpTo -> {
                        popUpTo.setInclusive(false);
                        return unit;
                    });
                    return unit;
                });
                return unit;
            case 8:
                ActivityNavigationKt.safeNavigate(this.navController, Screens.WorkoutPlannerLoading.INSTANCE);
                return unit;
            case 9:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return unit;
            case 10:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return unit;
            case 11:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return unit;
            case 12:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return unit;
            case 13:
                // This entry point passes false for both SetAReminderScreen flags.
                ActivityNavigationKt.safeNavigate(this.navController, new Screens.SetAReminderScreen(false, false));
                return unit;
            case 14:
                ActivityNavigationKt.safeNavigate(this.navController, Screens.WorkoutPlannerOverview.INSTANCE);
                return unit;
            case 15:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return unit;
            case 16:
                // Opens the same screen as cases 1 and 2, but without a pop and with the label
                // "Body".
                ActivityNavigationKt.safeNavigate(this.navController, new Screens.WorkoutPlannerMain("Body"));
                return unit;
            // An out-of-range index, for example 17 or -1, falls through to a plain pop, the same
            // as case 0.
            default:
                ActivityNavigationKt.safePopBackStack(this.navController);
                return unit;
        }
    }
}
