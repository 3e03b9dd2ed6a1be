/*
 * Rebuilds seriesStates for each activity in a category response; a response with null data or
 * activities changes nothing.
 */
package level.game.feature_body.presentation

import level.game.feature_body.data.CategorisedResponse
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.networking.Resource

internal suspend fun BodySectionViewModel.loadDownloadStates(allActivitiesInCategory: Resource<CategorisedResponse>) {
    val list = allActivitiesInCategory.data?.activities
    list?.forEach { mainResponse ->
        seriesStates[mainResponse.id] = downloadHelper.getInitialDownloadState(mainResponse.id)?.let {
            // A non-null initial state from downloadHelper, whatever its value, means
            // DownloadFinished.
            DownloadProgress.DownloadFinished
        } ?: seriesStates[mainResponse.id]?.let {
            // Otherwise only an id still marked IsDownloading keeps that state; all other ids
            // become NotDownloaded.
            if (seriesStates[mainResponse.id] == DownloadProgress.IsDownloading) {
                DownloadProgress.IsDownloading
            } else DownloadProgress.NotDownloaded
        } ?: DownloadProgress.NotDownloaded
    }
}
