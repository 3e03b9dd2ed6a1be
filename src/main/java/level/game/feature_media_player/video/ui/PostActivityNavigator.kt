/*
 * Ends a workout session. It logs a page visit and tries to clear the workout player from the back
 * stack. If that fails and home is not already current, it pushes the home screen. Then it hands
 * the values captured at construction to navigateConditionallyToPostActivity, which runs even if
 * the back-stack step throws.
 */
package level.game.feature_media_player.video.ui

import androidx.navigation.NavHostController

import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.navigateConditionallyToPostActivity
import level.game.level_core.extensions.safeNavigate

class PostActivityNavigator(

    private val eventHelper: EventHelper,

    private val navController: NavHostController,

    private val workout: Screens.WorkoutVideoParent?,

    private val workoutId: String,

    private val loopCount: Int,

    private val navigatedFrom: Int,

    private val isCompleted: Boolean,

    private val workoutTitle: String,

    private val workoutCategory: String,

    private val nextBaseScreenRoute: String,

    private val returnScreen: String,

    private val levelContext: LevelContext,

    private val isTallMan: Boolean,

    private val isMultipleCircuit: Boolean,

    ) : () -> Unit {

    override fun invoke() {

        eventHelper.pageVisitEvent(eventName = "Post Activity", screenName = "Workout Player")

        try {

            // With inclusive set to true, this removes the WorkoutVideoPlayer entry and everything
            // above it. It returns false when no such entry is on the stack.
            val canPopToWorkout =

                navController.popBackStack(Screens.WorkoutVideoPlayer::class, true)

            // This is a substring match, so any route containing HomeScreen counts. A null
            // destination or route gives false.
            val isOnHomeOrAbove =

                navController.currentDestination?.route?.contains("HomeScreen") == true

            // Example: the player is not on the stack and the current route is not a home route,
            // so both flags are false and Screens.HomeScreen(31) is pushed. If either flag is
            // true, nothing is navigated here.
            if (!canPopToWorkout && !isOnHomeOrAbove) {

                navController.safeNavigate(

                    Screens.HomeScreen(31),

                    navOptions = WorkoutPlayerSafePopBackStack(navController)

                )

            }

        } catch (_: Exception) {

        }

        // A null workout gives empty journey and sub-goal names instead of null.
        val journeyName = workout?.journeyName ?: ""

        val journeySubGoalName = workout?.subGoalName ?: ""

        navigateConditionallyToPostActivity(

            workoutId = workoutId,

            loopCount = loopCount,

            navigatedFrom = navigatedFrom,

            sessionType = 1,

            isCompleted = isCompleted,

            workoutTitle = workoutTitle,

            journeyName = journeyName,

            workoutCategory = workoutCategory,

            journeysubgoal = journeySubGoalName,

            nextBaseScreenRoute = nextBaseScreenRoute,

            returnScreen = returnScreen,

            navController = navController,

            levelContext = levelContext,

            eventHelper = eventHelper,

            isTallMan = isTallMan,

            isMultipleCircuit = isMultipleCircuit

        )

    }

}
