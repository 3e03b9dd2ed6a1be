/*
 * Opens the activity details screen for an activity clicked in a journey. invoke reads the current
 * journey item from shared state and passes its id, title, sub-goal and new-journey flag to
 * navigateToActivityDetails. The clicked day number, the activity and the source given at
 * construction go along with them.
 */
package level.game.utils

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import level.game.feature_journey.presentation.JourneyState
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.navigateToActivityDetails

class JourneyActivityHandler(
    private val state: MutableState<JourneyState>,
    private val navController: NavHostController,
    private val source: String,
    private val levelContext: LevelContext,
    private val eventHelper: EventHelper,
) : Function3<ActivityResponse, Int, Boolean, Unit> {
    /**
     * isJourneyCompleted and isFromJourney are always passed as true. senderType is always
     * "Journey", whatever day or activity is clicked.
     */
    override fun invoke(
        activity: ActivityResponse,
        day: Int,
        hasPremium: Boolean,
    ) {
        // The texts built from the journey days are not used further.
        state.value.journeyItem.days
            .map { "id=${it.id}, day=${it.day}" }
            .toString()
        // Find the selected day, but keep the clicked day number
        val dayObject = state.value.journeyItem.days.find { it.day == day }
        // A day number with no matching entry leaves dayObject null. Navigation still happens,
        // because only the clicked number is sent on.
        if (dayObject == null) {
            state.value.journeyItem.days
                .map { it.day }
                .toString()
        }
        // On a null dayObject this yields the text "null" rather than throwing, because Kotlin
        // defines toString for nullable receivers.
        dayObject.toString()
        // Always pass the requested day (day clicked by user), not dayObject.day
        navigateToActivityDetails(
            journeyId = state.value.journeyItem.journeyId.toString(),
            journeyTitle = state.value.journeyItem.journeyName,
            day = day.toString(),
            subGoalId = state.value.journeyItem.subGoal.toString(),
            subGoalTitle = state.value.journeyItem.subGoalTitle,
            isJourneyCompleted = true,
            isLocked = hasPremium,
            isNewJourney = state.value.journeyItem.isNewJourney,
            eventHelper = eventHelper,
            senderType = "Journey",
            initialSource = source,
            navController = navController,
            activityResponse = activity,
            isFromJourney = true,
            levelContext = levelContext,
        )
    }
}
