/*
 * Sorts the journey entry that matches the state's current journeyId and subGoal ahead of the
 * rest; any other pair compares equal.
 */
package level.game.feature_journey.presentation

import level.game.level_core.domain.MyJourneyData

class CurrentJourneyFirst(private val state: JourneyState): Comparator<MyJourneyData> {
    override fun compare(o1: MyJourneyData, o2: MyJourneyData): Int {
        val firstValue = o2.journeyId == state.journeyItem.journeyId && o2.subGoal == state.journeyItem.subGoal
        val secondValue = o1.journeyId == state.journeyItem.journeyId && o1.subGoal == state.journeyItem.subGoal
        // The operands are swapped, so a match on o2 alone yields 1 and moves o2 first.
        return firstValue.compareTo(secondValue)
    }
}
