/*
 * Thin suspend wrapper that delegates straight to the journey view model.
 */
package level.game.utils

import level.game.feature_journey.presentation.JourneyViewModel

/**
 * Fetches journey stats.
 */
suspend fun loadJourneyStats(viewModel: JourneyViewModel) {
    viewModel.getJourneyStats()
}
