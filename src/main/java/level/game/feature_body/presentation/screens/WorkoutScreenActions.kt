/*
 * Packs a selector and three captured values into a no-argument callback, casting them to the
 * types each branch needs. Any selector other than 0 to 4 runs the series dropdown toggle. The
 * branches leave the planner setup question, share a workout, show a notification-access dialog,
 * start a workout, confirm a weight, or open and close a series menu. Branch 2 builds a
 * BodyScreenActions with selector 5 as the dialog content, so that dialog's action logs "Allow"
 * and opens the notification policy settings.
 */
package level.game.feature_body.presentation.screens

import android.content.Context
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_body.presentation.states.SingleWorkoutScreenState
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.safePopBackStack

class WorkoutScreenActions(
    val first: Any,
    val selector: Int,
    val second: Any,
    val third: Any
) : () -> Unit {
    // Runs the action picked by [selector] on the three captured values.
    override fun invoke() {
        when (selector) {
            0 -> handleFor(
                screen = first as Screens.WorkoutPlannerSetupQuestionWithPage,
                viewModel = second as BodySectionViewModel,
                navController = third as NavHostController
            )

            1 -> handleFor(
                eventHelper = first as EventHelper,
                contentState = second as SingleWorkoutScreenState,
                onEvent = third as (BodySectionEvents) -> Unit
            )

            2 -> handleFor(
                levelContext = first as LevelContext,
                eventHelper = second as EventHelper,
                context = third as Context
            )

            // The captured state is cast to MutableState but read only through State.value in the
            // handler.
            3 -> handleFor(
                onStartWorkout = first as (String, String, String, String, String, String, String, Int, Int, String) -> Unit,
                contentState = second as SingleWorkoutScreenState,
                categoryName = third as MutableState<String?>
            )

            4 -> handleFor(
                eventHelper = first as EventHelper,
                selectedWeight = second as MutableFloatState,
                currentStep = third as MutableIntState
            )

            else -> handleFor(
                eventHelper = first as EventHelper,
                workout = second as ActivityResponse,
                isDropdownOpen = third as MutableState<Boolean>
            )
        }
    }

    private fun handleFor(
        screen: Screens.WorkoutPlannerSetupQuestionWithPage,
        viewModel: BodySectionViewModel,
        navController: NavHostController
    ) {
        // Edit mode is cleared only when either edit flag is set, and always before popping back.
        if (screen.isEditMode || screen.isGoalEditMode) {
            viewModel.onEvent(BodySectionEvents.WorkoutPlannerSetEditMode(false))
        }
        navController.safePopBackStack()
    }

    private fun handleFor(
        eventHelper: EventHelper,
        contentState: SingleWorkoutScreenState,
        onEvent: (BodySectionEvents) -> Unit
    ) {
        // Every field is reached through safe calls. With no workout data, name and category
        // become empty strings, but id.toString() on null gives the text "null".
        val workout = contentState.singleWorkoutData
        eventHelper.buttonClickedEvent(
            buttonName = "Share",
            imFrom = "Workout Details",
            subSection = workout?.workout?.name.orEmpty()
        )
        onEvent(
            BodySectionEvents.OnUrlShared(
                category = workout?.workout?.category.orEmpty(),
                id = workout?.workout?.id.toString(),
                isSeries = false,
                name = workout?.workout?.name.orEmpty()
            )
        )
    }

    private fun handleFor(
        levelContext: LevelContext,
        eventHelper: EventHelper,
        context: Context
    ) {
        // The dialog action is the selector-5 BodyScreenActions: it logs the "Allow" click and
        // opens the notification policy settings in a new task.
        levelContext.showDialog(
            dialog = BodyScreenActions(
                selector = 5,
                first = eventHelper,
                second = context
            ),
            shouldRunOnFailure = true,
            onDismiss = BodyScreenAction(eventHelper, 3)
        )
    }

    private fun handleFor(
        onStartWorkout: (String, String, String, String, String, String, String, Int, Int, String) -> Unit,
        contentState: SingleWorkoutScreenState,
        categoryName: State<String?>
    ) {
        val workout = contentState.singleWorkoutData
        // The arguments are positional and must match the lambda's order. Fields read with
        // toString become "null" when missing, those read with orEmpty become "", and the Int
        // fields fall back to 0. For example, contentTechnique "12" gives 12, and "abc" or null
        // gives 0.
        onStartWorkout(
            workout?.workout?.name.orEmpty(),
            categoryName.value.orEmpty(),
            "Workout Details",
            workout?.workout?.xp.toString(),
            workout?.workout?.category.toString(),
            workout?.workout?.timeInSeconds.toString(),
            workout?.workout?.coachName.toString(),
            workout?.workout?.language ?: 0,
            workout?.workout?.contentTechnique?.toIntOrNull() ?: 0,
            workout?.workout?.techniqueName.orEmpty()
        )
    }

    private fun handleFor(
        eventHelper: EventHelper,
        selectedWeight: FloatState,
        currentStep: MutableIntState
    ) {
        // The chosen weight is logged as its float text, so 72.5 becomes "72.5".
        eventHelper.buttonClickedEvent(
            buttonName = "Update",
            imFrom = "Set Weight",
            subSection = selectedWeight.floatValue.toString()
        )
        // The step moves to 2 only after the click is logged.
        currentStep.intValue = 2
    }

    private fun handleFor(
        eventHelper: EventHelper,
        workout: ActivityResponse,
        isDropdownOpen: MutableState<Boolean>
    ) {
        // The state is flipped first, so the "More" click is logged only when the dropdown opens.
        // Closing it logs nothing.
        isDropdownOpen.value = !isDropdownOpen.value
        if (isDropdownOpen.value) {
            eventHelper.buttonClickedEvent(
                buttonName = "More",
                imFrom = "Workout Series List",
                subSection = workout.name.orEmpty()
            )
        }
    }
}
