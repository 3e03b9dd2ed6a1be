/*
 * Hands the series items in a response to updateSeriesActivitiesLikedState, and does nothing when
 * the response holds no data.
 */
package level.game.feature_body.presentation

import level.game.level_core.data.SeriesItems
import level.game.level_core.networking.Resource

internal suspend fun BodySectionViewModel.loadSeriesActivities(response: Resource<SeriesItems>) {
    val seriesData = response.data?.data ?: return

    updateSeriesActivitiesLikedState(seriesData)
}
