/*
 * Manages offline copies of activities: it checks whether the user may download, starts a system
 * download and reports its progress as a flow, and deletes saved files along with their database
 * records. startDownload registers a broadcast receiver before it queues the download, so the
 * completion broadcast is caught. On completion the downloader records the result, and its status
 * is sent into the returned flow. The id of the most recently queued download is kept in Compose
 * state shared across calls.
 */
package level.game.level_core.data

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import javax.inject.Inject
import javax.inject.Singleton
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.Downloader
import level.game.level_core.extensions.getFilePath
import level.game.level_core.room.domain.CommonOfflineRepo

@Singleton
class DownloadHelper @Inject constructor(
    private val downloader: Downloader,
    private val userDataRepository: UserDataRepository,
    private val commonOfflineRepo: CommonOfflineRepo,
) {

    /**
     * Holds the id returned by the most recent downloader.downloadFile call; it is 0 until one is
     * queued.
     */
    private var activityDownloadId by mutableLongStateOf(0)

    /**
     * Completion handling runs here because onReceive is not a coroutine; SupervisorJob keeps one
     * failed completion from cancelling the others.
     */
    private val downloadScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun deleteDownloadedActivity(
        activityId: Int,
        activityName: String,
        context: Context,
        section: String = "Mind"
    ) {
        // Removes the database record first, then the thumbnail and the media file; File.delete
        // returns false rather than throwing when a file is absent, and the result is ignored.
        commonOfflineRepo.deleteDownloadedActivity(activityId)

        val thumbnailName =
            File(context.getExternalFilesDir("LevelApp"), section).absolutePath + "/" + activityName + "_thumbnail.jpg"
        File(thumbnailName).delete()

        val filePath = getFilePath(activityName, activityId.toString(), section, context)
        File(filePath).delete()
    }

    /**
     * Subscription type id 1 is checked first and always gets CanDownload with the feature limit;
     * otherwise a missing or zero limit gives NotAPremiumUser, and every other case gets
     * CanDownload(limit), so a limit of 5 with no subscription id gives CanDownload(5).
     */
    suspend fun getCanDownloadResponse(): DownloadAvailabilityOptions {
        // first() takes one snapshot of each stream, so the result does not follow later changes.
        val alreadyDownloaded = commonOfflineRepo.getAllDownloads().first().size
        val user = userDataRepository.data.first()
        val limit = user.features?.download?.limit ?: 0
        // A missing Google subscription counts as free.
        val subscriptionType = user.google_subscription?.subscription_type ?: "free"
        return when {
            user.subscription_type?.id == 1 -> DownloadAvailabilityOptions.CanDownload(limit)
            limit == 0 -> DownloadAvailabilityOptions.NotAPremiumUser
            alreadyDownloaded == 0 && subscriptionType != "YEARLY" -> {
                DownloadAvailabilityOptions.CanDownload(limit)
            }

            else -> {
                DownloadAvailabilityOptions.CanDownload(limit)
            }
        }
    }

    suspend fun getInitialDownloadState(activityId: Int) =
        commonOfflineRepo.checkIfActivityDownloadedOrNot(activityId)

    fun startDownload(
        activity: ActivityResponse,
        section: String,
        context: Context
    ): Flow<DownloadProgress> {
        return channelFlow {

            val dir = File(context.getExternalFilesDir("LevelApp"), section)
            // Captured by the receiver and stays -1 until downloadFile returns; both this id and
            // the broadcast's own id are passed to the downloader.
            var downloadId = -1L

            // Emits the final download status once the system reports the download as complete
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(ctxt: Context?, intent: Intent?) {
                    // The receiver unregisters on the first download-complete broadcast it gets.
                    if (intent?.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                        ctxt?.unregisterReceiver(this)
                        downloadScope.launch {
                            // A broadcast without the id extra yields 0.
                            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)

                            val finalStatus =
                                downloader.queryDownloadManagerAndSaveIntoDatabase(
                                    activity,
                                    section,
                                    downloadId,
                                    id,
                                    dir
                                )
                            // Sends the downloader's final status into this flow's channel.
                            send(finalStatus)
                        }
                    }
                }
            }
            val filter = IntentFilter()
            filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED)
            // Registered before the download is queued so that a fast completion is not missed; it
            // is exported so the system download service can deliver its broadcast.
            ContextCompat.registerReceiver(
                context,
                receiver,
                filter,
                ContextCompat.RECEIVER_EXPORTED,
            )

            val downloadIntent = Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            // Queues the download; a result of -1 counts as a failure, and then IsDownloading is
            // never emitted.
            activityDownloadId = downloader.downloadFile(activity, section)
            downloadId = activityDownloadId
            if (downloadId != -1L) {
                send(DownloadProgress.IsDownloading)
                awaitClose {

                }
            }
            awaitClose {
                // runCatching is needed because the receiver may already have unregistered itself,
                // and unregistering it again would throw IllegalArgumentException.
                runCatching { context.unregisterReceiver(receiver) }
            }
        }
    }
}
