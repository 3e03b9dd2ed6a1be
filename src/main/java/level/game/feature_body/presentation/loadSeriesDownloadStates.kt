/*
 * Records a download state in seriesStates for each series activity, keyed by its id and based on
 * downloadHelper's initial state for that id.
 */
package level.game.feature_body.presentation

import level.game.level_core.constants.DownloadProgress
import level.game.level_core.networking.Resource
import level.game.level_core.data.SeriesItems

internal suspend fun BodySectionViewModel.loadSeriesDownloadStates(response: Resource<SeriesItems>) {
    // With no data, seriesStates is left untouched.
    val seriesData = response.data?.data ?: return

    // Record the download state of each activity in the series
    (seriesData.forEach {
        val initialDownloadState = downloadHelper.getInitialDownloadState(it.id)
        val downloadProgress =
            if (initialDownloadState == null) DownloadProgress.NotDownloaded else DownloadProgress.DownloadFinished
        seriesStates[it.id] = downloadProgress
    })
}
