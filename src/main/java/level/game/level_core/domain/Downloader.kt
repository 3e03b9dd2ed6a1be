package level.game.level_core.domain

import java.io.File
import level.game.level_core.constants.DownloadProgress

/** Fetches an activity's media for offline use and records the finished download. */
interface Downloader {
    /** Enqueues the download; returns its id, or -1 when nothing could be enqueued. */
    fun downloadFile(activityResponse: ActivityResponse, section: String): Long

    suspend fun queryDownloadManagerAndSaveIntoDatabase(
        activityResponse: ActivityResponse,
        section: String,
        broadcastedId: Long,
        downloadedItemId: Long,
        destinationDirectory: File
    ): DownloadProgress
}
