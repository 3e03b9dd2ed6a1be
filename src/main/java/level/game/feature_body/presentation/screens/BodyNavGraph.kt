package level.game.feature_body.presentation.screens

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_settings.ui.WorkoutReminderSettings
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.utils.Dimensions
import level.game.utils.Sizes
import level.game.utils.Spacing
import level.game.utils.Stroke

/**
 * Registers the body section's routes on a NavGraphBuilder. Every destination except
 * BodyMainScreen receives only the view model, event helper and nav controller. The case number is
 * the only argument that differs between them, and here each value from 0 to 12 appears exactly
 * once.
 */
class BodyNavGraph(
    private val viewModel: BodySectionViewModel,
    private val eventHelper: EventHelper,
    private val navController: NavHostController,
    private val dimensions: Dimensions,
    private val spacing: Spacing,
    private val elevation: Sizes,
    private val sizes: Sizes,
    private val stroke: Stroke,
    private val uiScale: Float,
    private val workoutRemindersEnabled: WorkoutReminderSettings,
    private val enableUpcomingChallengesCard: Boolean,
): (NavGraphBuilder) -> Unit{
    override fun invoke(p1: NavGraphBuilder) {
        val viewModel = viewModel
        val navController = navController
        // The main screen is the only destination given the layout values, reminder settings and
        // upcoming-challenges flag.
        p1.composable<Screens.BodyMainScreen> {
            BodyNavigationContent(
                viewModel=viewModel,
                eventHelper = eventHelper,
                navController = navController,
                dimensions = dimensions,
                spacing = spacing,
                elevation = elevation,
                sizes = sizes,
                stroke = stroke,
                uiScale = uiScale,
                workoutRemindersEnabled = workoutRemindersEnabled ,
                enableUpcomingChallengesCard = enableUpcomingChallengesCard
            )
        }

        // Case numbers do not follow route order: details is 9, series is 0 and category is 1.
        p1.composable<Screens.WorkoutDetailsScreen> {
            BodyNavigationDestinations(
                case = 9,
                eventHelper = eventHelper,
                viewModel = viewModel,
                navController = navController,
            )
        }

        p1.composable<Screens.WorkoutSeriesDetailsScreen> {
            BodyNavigationDestinations(
                case = 0,
                eventHelper = eventHelper,
                viewModel = viewModel,
                navController = navController,
            )
        }

        p1.composable<Screens.WorkoutCategoryDetails> {
            BodyNavigationDestinations(
                viewModel = viewModel,
                case = 1,
                navController = navController, eventHelper = eventHelper
            )
        }

        p1.composable<Screens.WorkoutPlannerSetupQuestion> {
            BodyNavigationDestinations(
                case = 10,
                eventHelper = eventHelper,
                viewModel = viewModel,
                navController = navController,
            )
        }

        // This is a separate route type from WorkoutPlannerSetupQuestion, so it takes its own
        // case, 11.
        p1.composable<Screens.WorkoutPlannerSetupQuestionWithPage> {
            BodyNavigationDestinations(
                case = 11,
                eventHelper = eventHelper,
                viewModel = viewModel,
                navController = navController,
            )
        }

        // The two planner routes below go through WorkoutPlannerComposable, which receives the
        // back stack entry. Only the update-done screen reads arguments from it.
        p1.composable<Screens.WorkoutPlannerLoading> { backStackEntry ->
            WorkoutPlannerComposable(
                case = 0,
                eventHelper = eventHelper,
                navController = navController,
                backStackEntry = backStackEntry
            )
        }

        p1.composable<Screens.WorkoutPlannerOverview> {
            BodyNavigationDestinations(
                case = 2,
                eventHelper = eventHelper,
                viewModel = viewModel,
                navController = navController,
            )
        }

        p1.composable<Screens.WorkoutPlannerMain> {
            BodyNavigationDestinations(
                case = 3,
                eventHelper = eventHelper,
                viewModel = viewModel,
                navController = navController,
            )
        }

        p1.composable<Screens.WorkoutPlannerProfile> {
            BodyNavigationDestinations(
                case = 4,
                eventHelper = eventHelper,
                viewModel = viewModel,
                navController = navController,
            )
        }

        // Case 1 of WorkoutPlannerComposable decodes imFrom from this entry's route.
        p1.composable<Screens.WorkoutPlannerProfileUpdateDone> { backStackEntry ->
            WorkoutPlannerComposable(
                case = 1,
                eventHelper = eventHelper,
                navController = navController,
                backStackEntry = backStackEntry
            )
        }

        p1.composable<Screens.WorkoutPlannerAllSetupDone> {
            BodyNavigationDestinations(
                case = 5,
                eventHelper = eventHelper,
                viewModel = viewModel,
                navController = navController,
            )
        }

        p1.composable<Screens.WorkoutPlannerCalories> {
            BodyNavigationDestinations(
                case = 6,
                eventHelper = eventHelper,
                viewModel = viewModel,
                navController = navController,
            )
        }

        // Completion uses 12, out of sequence with its neighbours, so check the whole set before
        // renumbering.
        p1.composable<Screens.WorkoutPlannerCompletion> {
            BodyNavigationDestinations(
                case = 12,
                eventHelper = eventHelper,
                viewModel = viewModel,
                navController = navController,
            )
        }

        p1.composable<Screens.WorkoutPlannerWeight>{
            BodyNavigationDestinations(
                case = 7,
                eventHelper = eventHelper,
                viewModel = viewModel,
                navController = navController
            )
        }
        p1.composable<Screens.WorkoutPlannerFinal> {
            BodyNavigationDestinations(
                case = 8,
                eventHelper = eventHelper,
                viewModel = viewModel,
                navController = navController,
            )

        }

    }
}
