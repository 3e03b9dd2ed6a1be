/*
 * Requests a workout series by id. The caller's isPreview flag is passed under the event's
 * isFromDeeplink name.
 */
package level.game.feature_body.presentation.screens

import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel

suspend fun loadWorkoutSeriesData(viewModel: BodySectionViewModel, seriesId: String, isPreview: Boolean) {
    viewModel.onEvent(BodySectionEvents.LoadSeriesData(seriesId = seriesId, isFromDeeplink = isPreview))
}
