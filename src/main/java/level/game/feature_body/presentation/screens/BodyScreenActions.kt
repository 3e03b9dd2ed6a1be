/*
 * Packs a selector and two captured values into a no-argument callback, so one class can serve as
 * many different click handlers. invoke casts first and second to the types that selector expects
 * and hands them to one private handleFor overload. Because the casts run only when the callback
 * fires, a wrong pairing of selector and values fails at click time, not at construction. Any
 * selector outside 0 to 8 falls to the LevelContext branch. Each overload forwards data to a
 * caller's lambda, sends BodySectionEvents to the view model, sets Compose state or starts an
 * Android activity.
 */
package level.game.feature_body.presentation.screens

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_body.presentation.states.BodyMainScreenState
import level.game.feature_body.presentation.states.WorkoutSeriesScreenState
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.CoachListItem
import level.game.level_core.data.EventHelper
import level.game.level_core.data.WorkoutPlayListDetails
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.safeNavigate

class BodyScreenActions(
    val selector: Int,
    val first: Any,
    val second: Any?
) : () -> Unit {
    // Runs the action picked by [selector] on the two captured values.
    override fun invoke() {
        when (selector) {
            // Function-type casts only check the function arity, so a lambda with the wrong
            // parameter types is caught only when it is called.
            0 -> handleFor(first as (String, Any?) -> Unit, second as BodyMainScreenState)
            1 -> handleFor(first as (String, String?) -> Unit, second as CoachListItem)
            2 -> handleFor(first as BodySectionViewModel, second as Screens.WorkoutPlannerCompletion)
            3 -> handleFor(first as BodySectionViewModel, second as NavHostController)
            4 -> handleFor(first as MutableState<Boolean>, second as BodySectionViewModel)
            5 -> handleFor(first as EventHelper, second as Context)
            6 -> handleFor(first as (BodySectionEvents) -> Unit, second as WorkoutPlayListDetails)
            7 -> handleFor(first as () -> Unit, second as () -> Unit)
            8 -> handleFor(first as WorkoutSeriesScreenState, second as (ActivityResponse) -> Unit)
            else -> handleFor(first as LevelContext, second as Context)
        }
    }

    private fun handleFor(callback: (String, Any?) -> Unit, contentState: BodyMainScreenState) {
        // The label is the fixed string "Recent", and the callback receives the whole
        // continue-playing collection untyped as Any?.
        callback("Recent", contentState.continuePlayingWorkouts)
    }

    private fun handleFor(callback: (String, String?) -> Unit, coach: CoachListItem) {
        // The coach id is turned into a String here, while the name is passed on as it is and may
        // be null.
        callback(coach.id.toString(), coach.name)
    }

    private fun handleFor(viewModel: BodySectionViewModel, completion: Screens.WorkoutPlannerCompletion) {
        // Both the id and the display name come from the week number: weekNumber 3 gives id
        // "week_3_completion" and name "Week 3 Completion".
        viewModel.onEvent(
            BodySectionEvents.OnUrlShared(
                category = "workout_planner",
                id = "week_${completion.weekNumber}_completion",
                isSeries = false,
                name = "Week ${completion.weekNumber} Completion"
            )
        )
    }

    private fun handleFor(viewModel: BodySectionViewModel, navController: NavHostController) {
        // The plan reset is sent before navigating. popUpTo with inclusive removes BodyMainScreen
        // and every screen above it from the back stack, so pressing back on the setup question
        // does not return to the main body screen.
        viewModel.onEvent(BodySectionEvents.WorkoutPlannerResetPlan)
        navController.safeNavigate(Screens.WorkoutPlannerSetupQuestion) {
            popUpTo(Screens.BodyMainScreen) { inclusive = true }
        }
    }

    private fun handleFor(showFinishAnimation: MutableState<Boolean>, viewModel: BodySectionViewModel) {
        // The finish-animation flag is raised before the save event is sent, so the animation can
        // start while saving is handled.
        showFinishAnimation.value = true
        viewModel.onEvent(BodySectionEvents.WorkoutPlannerSaveData)
    }

    private fun handleFor(eventHelper: EventHelper, context: Context) {
        // The "Allow" click is logged before the settings screen opens.
        eventHelper.buttonClickedEvent(
            buttonName = "Allow",
            imFrom = "Workout Details",
            subSection = "Body"
        )
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity,
        // which Android otherwise rejects.
        val intent = Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS").apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    private fun handleFor(
        onEvent: (BodySectionEvents) -> Unit,
        playListDetails: WorkoutPlayListDetails
    ) {
        onEvent(BodySectionEvents.ToggleSingleActivityCard(item = playListDetails))
    }

    /**
     * Order matters: show runs first, then callback.
     */
    private fun handleFor(show: () -> Unit, callback: () -> Unit) {
        show()
        callback()
    }

    private fun handleFor(
        contentState: WorkoutSeriesScreenState,
        navigator: (ActivityResponse) -> Unit
    ) {
        // Only the first series item is passed to the navigator. An empty list does nothing.
        if (contentState.seriesItems.isNotEmpty()) {
            contentState.seriesItems.getOrNull(0)?.let(navigator)
        }
    }

    private fun handleFor(levelContext: LevelContext, context: Context) {
        // Makes the prompt visible with an action built from this context (BodyScreenAction's
        // default branch: the notification policy settings).
        levelContext.promptVisible.value = true
        levelContext.primaryCallback = BodyScreenAction(context, 8)
    }
}
