package unnamed

import kotlinx.coroutines.delay
import level.game.level_core.data.FestivalData

suspend fun festivalGoalCallback(
    festival: FestivalData?,
    isFirstLaunch: Boolean,
    isVisible: Boolean,
    onGoalSelected: (Int, Int) -> Unit
) {
    // Non-journey festivals or missing journey data report nothing.
    if (festival != null && festival.isJourney && festival.journeyData != null) {
        if (isFirstLaunch) {
            // Only the first launch waits 3 seconds before reporting.
            delay(3000)
        }
        // Journey data is read again after the delay, falling back to goal 6 / sub-goal 1
        onGoalSelected(festival.journeyData?.goal ?: 6, festival.journeyData?.subGoal ?: 1)
    }
}
