/*
 * Queues media downloads through the Android system DownloadManager and, once a queued download
 * reports success, records it in the offline repository and fetches its thumbnail. downloadFile
 * builds the request and destination path and returns the enqueue id. That id is later passed as
 * downloadedItemId to queryDownloadManagerAndSaveIntoDatabase, which reads the status row and maps
 * it to a DownloadProgress. Both methods build the same "<name after
 * removeSpecialChars>_<id>.<ext>" file name, so the saved path matches the downloaded file only
 * when destinationDirectory is the section folder used at enqueue time.
 */
package level.game.level_core.data

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.File
import java.net.URL
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.Downloader
import level.game.level_core.extensions.isVideoUrl
import level.game.level_core.extensions.removeSpecialChars
import level.game.level_core.room.domain.CommonOfflineRepo
import level.game.level_core.room.entities.DownloadedItem

@Singleton
class AndroidDownloadManager @Inject constructor(
    private val repo: CommonOfflineRepo,
    private val context: Context
) : Downloader {

    /**
     * The !! makes construction throw if the system service lookup returns null.
     */
    private val downloadManager = context.getSystemService(DownloadManager::class.java)!!

    /**
     * Best-effort: the thumbnail is written only when no file exists yet at pathUri, and any
     * failure is ignored.
     */
    private suspend fun saveThumbnailOffline(thumbnailUrl :String, pathUri: String) {

        try {

            if (thumbnailUrl.isNotEmpty()) {

                withContext(Dispatchers.IO) {

                    // Only opening the stream runs on the IO dispatcher; the copy inside use below
                    // runs on the caller's dispatcher.
                    FirebasePerfUrlConnection.openStream(URL(thumbnailUrl))

                }.use { stream ->

                    val fileIs = File(pathUri)

                    if (!fileIs.exists())
                        fileIs.outputStream().use { fos ->
                            stream.copyTo(fos)
                        }

                }
            }

        } catch (e: Exception) {

            // Saving the thumbnail is best-effort; failures are ignored.

        }
    }

    /**
     * Returns -1 without enqueuing when activityUrl is null or empty; otherwise returns the id
     * DownloadManager assigns, which callers need for later status queries.
     */
    override fun downloadFile(
        activityResponse: ActivityResponse,
        section: String
    ): Long {

        val url = activityResponse.activityUrl

        if (url == null || url.isEmpty()) {

            return -1L

        }

        val areVideo = isVideoUrl(activityResponse.activityUrl ?: "")


        // "Body" always gets mp4; other sections get mp4 for video URLs and mp3 otherwise, e.g.
        // section "Sleep" with an audio URL gives "<name>.mp3".
        val title = "${activityResponse.name}." + if (section == "Body") {
            "mp4"
        } else {

            if (areVideo)

                "mp4"

            else

                "mp3"
        }

        val request = DownloadManager.Request(url.toUri())
            .setTitle(title)
            .setDescription("${activityResponse.name} is downloading...")
            .setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE
            )
            .setAllowedOverMetered(true)

        // Files go under <app external files dir>/LevelApp/<section>, and mkdirs creates any
        // missing parents.
        val externalFilesDir = context.getExternalFilesDir("LevelApp")

        val directoryFile = File(externalFilesDir, section)

        if (!directoryFile.exists()) {

            directoryFile.mkdirs()

        }

        val fileName = activityResponse.name?.removeSpecialChars()

        val itemId = activityResponse.id

        // Example: a name that removeSpecialChars turns into DeepRest, with id 7 in "Body", gives
        // ".../LevelApp/Body/DeepRest_7.mp4"; a null name gives "null_7".
        val filePath = "${directoryFile.absolutePath}/${fileName}_${itemId}." + if (
            section == "Body"
        ) {

            "mp4"

        } else {

            if (areVideo)
                "mp4"

            else

                "mp3"

        }

        request.setDestinationUri(Uri.fromFile(File(filePath)))

        return downloadManager.enqueue(request)
    }

    /**
     * Returns as soon as the status is read; for a successful download the database work runs in a
     * separate coroutine, so DownloadFinished can come back before the row is saved.
     */
    override suspend fun queryDownloadManagerAndSaveIntoDatabase(
        activityResponse: ActivityResponse,
        section: String,
        broadcastedId: Long,
        downloadedItemId: Long,
        destinationDirectory: File

    ): DownloadProgress {

        val query = DownloadManager.Query().setFilterById(downloadedItemId)

        return downloadManager.query(query).use { cursor ->

        val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)

        if (
            cursor.moveToFirst() &&
            statusIndex >= 0

        ) {

            // Every status other than successful, including pending and running, maps to
            // DownloadCancelled.
            when (cursor.getInt(statusIndex)) {

                DownloadManager.STATUS_SUCCESSFUL -> {

                    // A new scope not tied to the caller, so cancelling the caller does not stop
                    // the save.
                    CoroutineScope(Dispatchers.IO).launch {

                        val areVideo = isVideoUrl(activityResponse.activityUrl ?: "")


                        // Here every section other than "Body" picks the extension by URL type;
                        // "Body" uses mp4.
                        val title = "" + if (section != "Body") {

                            if (areVideo)

                                "mp4"

                            else

                                "mp3"

                        } else {

                            "mp4"
                        }


                        val fileName = activityResponse.name?.removeSpecialChars()

                        val itemId = activityResponse.id

                        val rel_path =
                            "${destinationDirectory.absolutePath}/" + "${fileName}_${itemId}.${title}"

                        // Unlike the media path, the thumbnail path uses the raw name with no
                        // itemId, e.g. ".../Deep Rest_thumbnail.jpg".
                        val img_rel = "${destinationDirectory.absolutePath}/${activityResponse.name}_thumbnail.jpg"


                        // Only the first emission of the downloads flow is checked; a row with the
                        // same itemId ends the coroutine, so repeated success reports add no
                        // duplicate rows.
                        val isThereAlreadyInDatabase =
                            repo.getAllDownloads()
                                .first()
                                .find {



                                    it.downloadedItem.itemId == activityResponse.id

                                }

                        if (isThereAlreadyInDatabase != null)
                            return@launch


                        val downloadedItem =
                            DownloadedItem(
                                0,
                                img_rel,
                                rel_path,
                                activityResponse.id


                            )

                        repo.addToDownloads(
                            activityResponse,
                            downloadedItem

                        )

                        // Runs after the row is added, so a failed fetch leaves a row whose
                        // thumbnail path has no file.
                        saveThumbnailOffline(
                            activityResponse.thumbnailSmUrl ?: "",
                            img_rel
                        )


                    }

                    DownloadProgress.DownloadFinished

                }

                else -> {

                    DownloadProgress.DownloadCancelled


                }

            }

        } else {

            // With no row for the id, a match with the broadcast id counts as cancelled; otherwise
            // the download is treated as still running.
            if (downloadedItemId == broadcastedId) {

                DownloadProgress.DownloadCancelled

            } else {

                DownloadProgress.IsDownloading
            }
        }
        }
    }
}
