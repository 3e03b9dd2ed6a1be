/*
 * Handles two screen callbacks as one Function1 whose branch depends on kind, which only the two
 * public constructors set. Kind 0 receives a Screens value after a diary answer and either opens
 * the tag screen, or pops back and continues to sharing or the journey post-activity flow. Kind 1
 * receives an ActivityResponse, logs analytics and opens the self meditation player with the
 * currently selected time. Fields not read by a branch are still stored.
 */
package level.game.feature_diary.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import level.game.feature_self_meditation.presentation.SelfMeditationScreenState
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.navigateConditionallyToPostActivity
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

/** [kind] 0 handles diary answer navigation, 1 starts the self meditation player. */
class DiaryNavigationAction private constructor(
    val kind: Int,
    val eventHelper: EventHelper,
    val navController: NavHostController,
    val flowType: String,
    val fallbackName: String,
    val sourceId: String?,
    val extraLabel: String,
    val isRepeat: Boolean,
    val isPlayable: Boolean,
    val tagOne: String,
    val tagTwo: String,
    val isStarted: Boolean,
    val stateHolder: Any,
) : Function1<Any?, Any?> {

    /**
     * Creates the meditation variant (kind 1); stateHolder must be the screen state, because its
     * selectedTime is read at invoke time, not here.
     */
    constructor(
        eventHelper: EventHelper,
        navController: NavHostController,
        flowType: String,
        fallbackName: String,
        sourceId: String?,
        extraLabel: String,
        isRepeat: Boolean,
        isPlayable: Boolean,
        tagOne: String,
        tagTwo: String,
        isStarted: Boolean,
        stateHolder: MutableState<SelfMeditationScreenState>,
    ) : this(
        1,
        eventHelper,
        navController,
        flowType,
        fallbackName,
        sourceId,
        extraLabel,
        isRepeat,
        isPlayable,
        tagOne,
        tagTwo,
        isStarted,
        stateHolder,
    )

    /**
     * Creates the diary answer variant (kind 0). Its parameter order differs from the other
     * constructor: isRepeat comes before extraLabel, and stateHolder, isPlayable and isStarted
     * come last. Positional callers must follow this order.
     */
    constructor(
        eventHelper: EventHelper,
        navController: NavHostController,
        flowType: String,
        fallbackName: String,
        sourceId: String?,
        isRepeat: Boolean,
        extraLabel: String,
        tagOne: String,
        tagTwo: String,
        stateHolder: LevelContext,
        isPlayable: Boolean,
        isStarted: Boolean,
    ) : this(
        0,
        eventHelper,
        navController,
        flowType,
        fallbackName,
        sourceId,
        extraLabel,
        isRepeat,
        isPlayable,
        tagOne,
        tagTwo,
        isStarted,
        stateHolder,
    )

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val levelContext = stateHolder as LevelContext
                val nextScreen = p1 as Screens
                // The tag screen is opened without popping the back stack and returns early.
                if (nextScreen == Screens.DiaryTagScreen) {
                    eventHelper.pageVisitEvent("Category", "Diary Answer")
                    navController.safeNavigate(nextScreen)
                    return Unit
                }

                // Any destination other than the tag or share screen is ignored without logging an
                // event.
                if (nextScreen != Screens.DiaryShareScreen) {
                    return Unit
                }

                eventHelper.pageVisitEvent("Diary Share", "Diary Answer")
                // The pop happens before either navigation below, in Journey and non-Journey flows
                // alike.
                navController.safePopBackStack()
                if (flowType == "Journey") {
                    // Only a Journey flow with a non-blank fallbackName reaches the post-activity
                    // helper; a blank name such as "  " falls back to the share screen.
                    if (!fallbackName.isBlank()) {
                        // A null sourceId becomes "0" in the first argument, while journeyId still
                        // receives the nullable value as is.
                        navigateConditionallyToPostActivity(
                            sourceId ?: "0",
                            0,
                            0,
                            6,
                            isNewJourney = isRepeat,
                            journeyName = fallbackName,
                            subSection = extraLabel,
                            subGoal = tagOne,
                            subGoalName = tagTwo,
                            imFrom = flowType,
                            journeyId = sourceId,
                            navController = navController,
                            levelContext = levelContext,
                            eventHelper = eventHelper,
                            isLastJourney = isPlayable,
                            isJourneyCompletedCall = isStarted,
                        )
                    } else {
                        navController.safeNavigate(nextScreen)
                    }
                } else {
                    navController.safeNavigate(nextScreen)
                }
                return Unit
            }

            else -> {
                // The cast is unchecked, so a wrong state type fails only when value is read.
                val stateValue: State<SelfMeditationScreenState> =
                    stateHolder as MutableState<SelfMeditationScreenState>
                val response = p1 as ActivityResponse
                // The selected time is read from the current state value at click time, so later
                // changes to the state are picked up.
                val timeMillis = stateValue.value.selectedTime.toString()
                eventHelper.buttonClickedEvent("Start", "Meditation Timer", timeMillis)
                eventHelper.pageVisitEvent("Meditation Timer Player", "Meditation Timer", stateValue.value.selectedTime.toString())
                val playerScreen = Screens.SelfMeditationPlayer(
                    stateValue.value.selectedTime,
                    if (flowType == "") response.name ?: "" else fallbackName ?: "",
                    response.id.toString(),
                    flowType,
                    sourceId ?: "",
                    extraLabel,
                    isRepeat,
                    isPlayable,
                    tagOne,
                    tagTwo,
                    isStarted,
                )
                navController.safeNavigate(playerScreen)
                return Unit
            }
        }
    }
}
