/*
 * Serves as one callback object for two unrelated UI actions, chosen by which constructor built
 * it. The first constructor sets mode 0: invoking it with an ActivityResponse logs analytics
 * events, dismisses any snackbar, closes the description card through onEvent and hands the
 * activity to onActivityConfirmed with the day and a last-activity flag. The second constructor
 * sets mode 1: invoking it with a String handles input typed into one box of a six-box code field,
 * forwarding text through onEvent and moving focus between the FocusRequesters in the list. The
 * argument must match the mode, because invoke casts it with as and a mismatch throws
 * ClassCastException.
 */
package level.game.feature_journey.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import level.game.feature_journey.events.JourneyEvent
import level.game.level_core.components.updateCharAtIndex
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.JourneyResponse

class JourneyActionHandler : Function1<Any?, Unit?> {
    /**
     * The five untyped slots hold different objects per mode; for example, this one holds a
     * JourneyState in mode 0 and a FocusManager in mode 1. invoke casts them back by position, so
     * the constructors and invoke must agree on which slot holds what.
     */
    private val stateOrFocus: Any?
    private val helperOrController: Any?
    private val responseOrAction: Any?
    private val stateOrList: Any?
    private val functionOrText: Any?
    private val onEvent: Function1<Any?, Unit>
    /**
     * The first constructor sets 0 and the second sets 1; any value other than 0 takes the
     * code-input branch.
     */
    private val mode: Int
    /**
     * Holds the day number in mode 0 and the position of the input box, 0 to 5, in mode 1.
     */
    private val index: Int

    constructor(
        state: JourneyState,
        helper: EventHelper,
        response: level.game.level_core.domain.JourneyResponse,
        snackbarHostState: SnackbarHostState,
        onEvent: Function1<Any?, Unit>,
        onActivityConfirmed: Function3<level.game.level_core.domain.ActivityResponse, Int, Boolean, Unit>,
        day: Int,
    ) : super() {
        stateOrFocus = state
        helperOrController = helper
        responseOrAction = response
        stateOrList = snackbarHostState
        this.onEvent = onEvent
        functionOrText = onActivityConfirmed
        mode = 0
        index = day
    }

    constructor(
        onEvent: Function1<Any?, Unit>,
        focusManager: FocusManager,
        keyboardController: SoftwareKeyboardController?,
        onFocusChanged: Function0<Unit>,
        index: Int,
        focusRequesterList: ArrayList<*>,
        code: String,
    ) : super() {
        stateOrFocus = focusManager
        helperOrController = keyboardController
        responseOrAction = onFocusChanged
        stateOrList = focusRequesterList
        functionOrText = code
        this.onEvent = onEvent
        mode = 1
        this.index = index
    }

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val state = stateOrFocus as JourneyState
                val helper = helperOrController as EventHelper
                val response = responseOrAction as level.game.level_core.domain.JourneyResponse
                val snackbarHostState = stateOrList as SnackbarHostState
                val onActivityConfirmed = functionOrText as Function3<level.game.level_core.domain.ActivityResponse, Int, Boolean, Unit>
                val activity = value as level.game.level_core.domain.ActivityResponse
                val day = state.descDay
                // True only on day 1 with no completed activity. A null activity list also counts
                // as first, because none() is skipped and the elvis yields true.
                val isFirstActivity = day?.day?.equals(1) == true && (day?.activities?.none { it?.completed == true } ?: true)

                if (isFirstActivity) {
                    helper.journeyEvent(EventHelper.JourneyAction.Started, response.journeyId, response.journeyName, response.subGoal, response.subGoalTitle)
                }

                helper.buttonClickedEvent(
                    "Play Now",
                    "Journey Activity Sheet",
                    (day?.day).toString(),
                    mapOf("goal" to response.journeyName, "subGoal" to response.subGoalTitle)
                )

                snackbarHostState.currentSnackbarData?.dismiss()
                onEvent(JourneyEvent.DescriptionCard(false, null, false))

                // Example: 7 days with 6 completed and the journey not yet completed gives 6 == 7
                // - 1, so this activity is flagged as the last one.
                val completedDays = response.days.count { it.completed }
                val totalDays = response.days.size
                val isLastActivity = completedDays == totalDays - 1 && !response.completed
                onActivityConfirmed(activity, index, isLastActivity)
            }

            else -> {
                val focusManager = stateOrFocus as FocusManager
                val keyboardController = helperOrController as SoftwareKeyboardController?
                val onFocusChanged = responseOrAction as Function0<Unit>
                val focusRequesterList = stateOrList as ArrayList<*>
                val code = functionOrText as String
                val input = value as String

                // A full six-character string, such as a paste, is sent whole through onEvent, and
                // then focus and the keyboard are released.
                if (input.length == 6) {
                    onEvent(input)
                    focusManager.clearFocus()
                    keyboardController?.hide()
                    onFocusChanged()
                } else if (input.length <= 1) {
                    updateCharAtIndex(code, onEvent, index, input)
                    if (input.length > 0) {
                        if (index < 5) {
                            (focusRequesterList[index + 1] as FocusRequester).requestFocus()
                        } else {
                            keyboardController?.hide()
                            focusManager.clearFocus()
                            onFocusChanged()
                        }
                    }
                } else {
                    // Other lengths (2 to 5, or over 6) never reach onEvent; only focus moves on.
                    // focusRequesterList must hold at least six entries for index+1 to be valid.
                    if (index < 5) {
                        (focusRequesterList[index + 1] as FocusRequester).requestFocus()
                    }
                }
            }
        }
    }
}
