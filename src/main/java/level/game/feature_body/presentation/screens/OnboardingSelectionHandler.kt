/*
 * Onboarding page handlers for the workout planner: each receives the tapped option's index, logs
 * a button-click event carrying that option's title, then reports the choice through onEvent. The
 * three handlers differ in their event names and in what they send. Goal and activity level
 * forward the raw index, while gender forwards a text id.
 */
package level.game.feature_body.presentation.screens

import level.game.feature_body.data.OnboardingPageDataItem
import level.game.feature_body.presentation.BodySectionEvents
import level.game.level_core.data.EventHelper

class GoalSelectionHandler(
    private val items: List<OnboardingPageDataItem>,
    private val events: EventHelper,
    private val onEvent: Function1<BodySectionEvents, Unit>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // getOrNull turns an out-of-range index into an empty title instead of throwing, and the
        // event below is still sent with that index.
        val pageItem = items.getOrNull(index)
        events.buttonClickedEvent(
            buttonName = "Goal Chosen",
            imFrom = "Goal Selection",
            subSection = pageItem?.titleText ?: "",
        )
        onEvent(BodySectionEvents.WorkoutPlannerGoalSelected(index))
    }
}

class ActivityLevelSelectionHandler(
    private val items: List<OnboardingPageDataItem>,
    private val events: EventHelper,
    private val onEvent: Function1<BodySectionEvents, Unit>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val pageItem = items.getOrNull(index)
        events.buttonClickedEvent(
            buttonName = "Activity Option",
            imFrom = "Activity Level",
            subSection = pageItem?.titleText ?: "",
        )
        onEvent(BodySectionEvents.WorkoutPlannerActivityLevelSelected(index))
    }
}

class GenderSelectionHandler(
    private val items: List<OnboardingPageDataItem>,
    private val events: EventHelper,
    private val onEvent: Function1<BodySectionEvents, Unit>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val pageItem = items.getOrNull(index)
        events.buttonClickedEvent(
            buttonName = "Gender Chosen",
            imFrom = "Gender Selection",
            subSection = pageItem?.titleText ?: "",
        )
        // Indices 0 to 3 map to ids "1" to "4"; any other index, such as 7 or -1, falls back to
        // "1".
        val genderId = when (index) {
            0 -> "1"
            1 -> "2"
            2 -> "3"
            3 -> "4"
            else -> "1"
        }
        onEvent(BodySectionEvents.WorkoutPlannerGenderSelected(genderId))
    }
}
