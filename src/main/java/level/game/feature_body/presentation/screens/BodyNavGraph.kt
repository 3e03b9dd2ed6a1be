/*
 * Registers every body-section destination on a NavGraphBuilder, and is itself a function so an
 * instance can be passed wherever a graph-building lambda is expected. Each type-safe route maps
 * to a composable block. Most blocks delegate to BodyNavigationDestinations, passing the shared
 * view model, nav controller and event helper plus an integer case. The two planner transition
 * routes go to WorkoutPlannerComposable instead. The constructor's callbacks, padding and flags
 * reach only the main screen.
 */
package level.game.feature_body.presentation.screens

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.utils.MeditationNavigationHandler
import level.game.utils.NavigationEventAction

/**
 * Every constructor value is held for the graph's lifetime and captured by the destination
 * lambdas. Those lambdas therefore see these instances, not fresh ones, whenever a destination
 * recomposes.
 */
class BodyNavGraph(
    private val viewModel: BodySectionViewModel,
    private val eventHelper: EventHelper,
    private val navController: NavHostController,
    private val callbacks: (String) -> Any?,
    private val workoutCallbacks: (Any?, Any?, Any?, Any?) -> Any?,
    private val onFirstAction: NavigationEventAction,
    private val onSecondAction: NavigationEventAction,
    private val dataCallbacks: MeditationNavigationHandler,
    private val paddingDp: Float,
    private val settingsState: (String) -> Any?,
    private val isEnabled: Boolean,
): (NavGraphBuilder) -> Unit{
    /**
     * Each composable call only registers a route. Nothing here is composed until navigation
     * reaches that route.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // The main screen is the only destination given the callbacks, bottom padding and
        // new-mentor flag.
        builder.composable<Screens.BodyMainScreen> {
            // A new BodyNavigationContent is built on each composition and invoked at once with
            // the AnimatedContentScope (this) and the back-stack entry (it).
            BodyNavigationContent(
                viewModel=viewModel,
                eventHelper = eventHelper,
                navController = navController,
                callbacks = callbacks,
                workoutCallbacks = workoutCallbacks,
                onFirstAction = onFirstAction,
                onSecondAction = onSecondAction,
                dataCallbacks = dataCallbacks,
                paddingDp = paddingDp,
                settingsState = settingsState,
                isEnabled = isEnabled
            ).invoke(this, it)
        }

        builder.composable<Screens.WorkoutDetailsScreen> {
            // Case values follow no route order: each of 0 through 12 is used exactly once in this
            // graph. Adding or moving a route means matching the case that
            // BodyNavigationDestinations expects, not taking the next free number.
            BodyNavigationDestinations(viewModel, navController, eventHelper, 9).invoke(this, it)
        }

        builder.composable<Screens.WorkoutSeriesDetailsScreen> {
            BodyNavigationDestinations(viewModel, navController, eventHelper, 0).invoke(this, it)
        }

        builder.composable<Screens.WorkoutCategoryDetails> {
            BodyNavigationDestinations(viewModel, navController, eventHelper, 1).invoke(this, it)
        }

        builder.composable<Screens.WorkoutPlannerSetupQuestion> {
            BodyNavigationDestinations(viewModel, navController, eventHelper, 10).invoke(this, it)
        }

        builder.composable<Screens.WorkoutPlannerSetupQuestionWithPage> {
            BodyNavigationDestinations(viewModel, navController, eventHelper, 11).invoke(this, it)
        }

        // The back-stack entry is passed through by name because WorkoutPlannerComposable's case 1
        // decodes its typed route arguments from it.
        builder.composable<Screens.WorkoutPlannerLoading> { backStackEntry ->
            WorkoutPlannerComposable(
                case = 0,
                eventHelper = eventHelper,
                navController = navController,
                backStackEntry = backStackEntry
            )
        }

        builder.composable<Screens.WorkoutPlannerOverview> {
            BodyNavigationDestinations(viewModel, navController, eventHelper, 2).invoke(this, it)
        }

        builder.composable<Screens.WorkoutPlannerMain> {
            BodyNavigationDestinations(viewModel, navController, eventHelper, 3).invoke(this, it)
        }

        builder.composable<Screens.WorkoutPlannerProfile> {
            BodyNavigationDestinations(viewModel, navController, eventHelper, 4).invoke(this, it)
        }

        // Case 1 reads imFrom from this route, so it must stay bound to
        // Screens.WorkoutPlannerProfileUpdateDone.
        builder.composable<Screens.WorkoutPlannerProfileUpdateDone> { backStackEntry ->
            WorkoutPlannerComposable(
                case = 1,
                eventHelper = eventHelper,
                navController = navController,
                backStackEntry = backStackEntry
            )
        }

        builder.composable<Screens.WorkoutPlannerAllSetupDone> {
            BodyNavigationDestinations(viewModel, navController, eventHelper, 5).invoke(this, it)
        }

        builder.composable<Screens.WorkoutPlannerCalories> {
            BodyNavigationDestinations(viewModel, navController, eventHelper, 6).invoke(this, it)
        }

        builder.composable<Screens.WorkoutPlannerCompletion> {
            BodyNavigationDestinations(viewModel, navController, eventHelper, 12).invoke(this, it)
        }

        builder.composable<Screens.WorkoutPlannerWeight>{
            BodyNavigationDestinations(viewModel, navController, eventHelper, 7).invoke(this, it)
        }
        // Case 8 is the last route registered. Registration order does not affect which
        // destination is shown.
        builder.composable<Screens.WorkoutPlannerFinal> {
            BodyNavigationDestinations(viewModel, navController, eventHelper, 8).invoke(this, it)

        }

    }
}
