/*
 * Marks the initial page visit as tracked, but only when the screen was opened from a shareable
 * link and the flag is not already set.
 */
package level.game.feature_festival.presentation

import androidx.compose.runtime.State
import level.game.feature_festival.events.FestivalEvents
import level.game.feature_festival.events.FestivalState

internal suspend fun FestivalPageVisitEffect(
    source: String,
    viewModel: FestivalViewModel,
    festivalState: State<FestivalState>
) {
    if (source == "Shareable Link" && !festivalState.value.hasTrackedInitialPageVisit) {
        viewModel.handleEvent(FestivalEvents.MarkPageVisitTracked)
    }
}
