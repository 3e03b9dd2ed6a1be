/*
 * Sets isLoading on the series screen, loads the event's seriesId through the other overload, then
 * clears isLoading.
 */
package level.game.feature_body.presentation

import kotlinx.coroutines.flow.update

internal suspend fun BodySectionViewModel.loadSeriesData(event: BodySectionEvents) {
    _seriesScreenFlow.update { it.copy(isLoading = true) }
    val seriesId = (event as BodySectionEvents.LoadSeriesData).seriesId
    loadSeriesData(seriesId)
    _seriesScreenFlow.update { it.copy(isLoading = false) }
}
