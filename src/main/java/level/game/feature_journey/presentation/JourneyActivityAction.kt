/*
 * Handles the play action on a journey activity sheet for two buttons, selected by variant: 0
 * sends the primary flag "true", and any other value sends "false". When the described day is
 * neither current nor completed while some other day is current, the activity is not started.
 * Instead, the snackbar and description card are closed and levelContext shows a countdown to the
 * current day, wired to callbacks built for the same variant. Otherwise it logs a journey-started
 * event on the first activity of day 1, logs a button click, and passes the activity, the day and
 * the described day's isLast flag to onActivityConfirmed.
 */
package level.game.feature_journey.presentation

import androidx.compose.material3.SnackbarHostState
import level.game.feature_astro.presentation.LevelContextAction
import level.game.feature_journey.events.JourneyEvent
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.JourneyResponse

class JourneyActivityAction(
    private val journeyState: JourneyState,
    private val journeyResponse: JourneyResponse,
    private val snackbarHostState: SnackbarHostState,
    private val onEvent: Function1<Any?, Unit>,
    private val levelContext: LevelContext,
    private val eventHelper: EventHelper,
    private val onActivityConfirmed: Function3<ActivityResponse, Int, Boolean, Unit>,
    private val activity: ActivityResponse,
    private val day: Int,
    private val variant: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (variant) {
            0 -> {
                val day = journeyState.descDay
                // A future day was picked while another day is current: count down to the current day instead
                if (day != null && !day.isCurrent && !day.completed && journeyResponse.days.any { it.isCurrent }) {
                    val currentDay = journeyResponse.days
                        .firstOrNull { it.isCurrent }
                    snackbarHostState.currentSnackbarData?.dismiss()
                    onEvent(JourneyEvent.DescriptionCard(false, null, false))
                    // Counts down to the current day's number, or to 1 when that number is null.
                    // LevelDescriptionCardClick gets variant 0 and LevelContextAction gets code 9,
                    // matching this branch.
                    levelContext.showCountdown(
                        currentDay?.day ?: 1,
                        LevelDescriptionCardClick(
                            levelContext,
                            onEvent,
                            currentDay,
                            0
                        ),
                        LevelContextAction(
                            levelContext,
                            9
                        ),
                        true
                    )
                } else {
                    val descDay = journeyState.descDay
                    // Day 1 with no completed activity, or with a null activity list, counts as
                    // the start of the journey.
                    val isFirstActivity = descDay?.day?.equals(1) == true && (descDay?.activities?.none { it?.completed == true } ?: true)

                    if (isFirstActivity) {
                        eventHelper.journeyEvent(EventHelper.JourneyAction.Started, journeyResponse.journeyId, journeyResponse.journeyName, journeyResponse.subGoal, journeyResponse.subGoalTitle)
                    }

                    eventHelper.buttonClickedEvent(
                        "Play Now",
                        "Journey Activity Sheet",
                        (descDay?.day).toString(),
                        mapOf("goal" to journeyResponse.journeyName, "subGoal" to journeyResponse.subGoalTitle, "primary" to "true")
                    )
                    // Unlike the other branch, this one dismisses the snackbar and closes the
                    // description card before confirming.
                    snackbarHostState.currentSnackbarData?.dismiss()
                    onEvent(JourneyEvent.DescriptionCard(false, null, false))
                    // The last-activity flag comes from the described day's isLast field, not from
                    // counting completed days.
                    onActivityConfirmed(activity, this.day, descDay!!.isLast)
                }
            }

            else -> {
                val day = journeyState.descDay
                // A future day was picked while another day is current: count down to the current day instead
                if (day != null && !day.isCurrent && !day.completed && journeyResponse.days.any { it.isCurrent }) {
                    val currentDay = journeyResponse.days.firstOrNull { it.isCurrent }
                    snackbarHostState.currentSnackbarData?.dismiss()
                    onEvent(JourneyEvent.DescriptionCard(false, null, false))
                    // Builds the same countdown as the primary branch, but with variant 1 and code
                    // 10.
                    levelContext.showCountdown(
                        currentDay?.day ?: 1,
                        LevelDescriptionCardClick(levelContext, onEvent, currentDay, 1),
                        LevelContextAction(levelContext, 10),
                        true
                    )
                } else {
                    val descDay = journeyState.descDay
                    val isFirstActivity = descDay?.day?.equals(1) == true && (descDay?.activities?.none { it?.completed == true } ?: true)

                    if (isFirstActivity) {
                        eventHelper.journeyEvent(EventHelper.JourneyAction.Started, journeyResponse.journeyId, journeyResponse.journeyName, journeyResponse.subGoal, journeyResponse.subGoalTitle)
                    }

                    eventHelper.buttonClickedEvent(
                        "Play Now",
                        "Journey Activity Sheet",
                        (descDay?.day).toString(),
                        mapOf("goal" to journeyResponse.journeyName, "subGoal" to journeyResponse.subGoalTitle, "primary" to "false")
                    )
                    // This branch confirms without dismissing the snackbar or closing the
                    // description card.
                    onActivityConfirmed(activity, this.day, descDay!!.isLast)
                }
            }
        }
    }
}
