/*
 * Uploads locally stored completed activities to the server in one batch and deletes them locally
 * once the server accepts them. doWork reads the current list from the repository's flow, maps
 * each record into a request entry and saves the batch. It deletes the uploaded records only when
 * the response id is "1"; otherwise it asks WorkManager to retry with backoff. The companion
 * schedules one one-time run under a fixed unique name. It shares the rate limit and name set with
 * SafeNetworkWorker, and falls back to a plain request if the constrained one throws.
 */
package level.game.level_core.worker

import android.content.Context
import android.os.Build
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import level.game.level_core.data.OfflineActivityData
import level.game.level_core.data.OfflineActivityRequest
import level.game.level_core.room.domain.CommonOfflineRepo

/**
 * Built through assisted injection: WorkManager supplies the context and params, and the DI graph
 * supplies the repository.
 */
class UpdateOfflineActivityWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val commonOfflineRepo: CommonOfflineRepo
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // first() takes only the flow's current snapshot, so records added during the upload wait
        // for a later run.
        val offlineActivities = commonOfflineRepo.getAllOfflineCompletedActivities().first()
        // With nothing stored there is nothing to send, so the run succeeds without a network
        // call.
        if (offlineActivities.isEmpty())
            return Result.success()
        val offlineActivityRequest = OfflineActivityData(offlineActivities.map {
            // The fourth argument is the fixed value 1 for every entry. The other fields are
            // copied from the stored record.
            OfflineActivityRequest(
                it.meditationId,
                it.activityType,
                it.completedAt,
                1,
                it.xpPoints,
                it.isActivitySkipped
            )
        })
        val response = commonOfflineRepo.saveOfflineActivities(offlineActivityRequest)
        // A null response, or any id other than "1", counts as failure. The records are kept and
        // the whole batch is sent again on retry.
        return if (response?.id == "1") {
            // Deletes by id only the records read at the start, so records stored during the
            // upload survive to the next run.
            offlineActivities.forEach {
                commonOfflineRepo.deleteOfflineCompletedActivity(it.id)
            }
            Result.success()
        } else {
            Result.retry()
        }
    }

    companion object {
        /**
         * The name is the same across calls, so REPLACE below cancels any pending or running
         * upload before enqueuing the new one.
         */
        private val uniqueWorkName = "UpdateOfflineActivityWorker"

        fun enqueueWork(context: Context) {
            try {
                // Shares the one-second spacing on API 35+ with SafeNetworkWorker. Unlike
                // enqueuePeriodicWork, it does not cancel existing work first.
                SafeNetworkWorker.enforceRateLimit()
                synchronized(SafeNetworkWorker.pendingWorkNames) {
                    if (!SafeNetworkWorker.pendingWorkNames.contains(uniqueWorkName)) {
                        SafeNetworkWorker.pendingWorkNames.add(uniqueWorkName)
                    }
                }
                val networkConstraint = Constraints.Builder()
                    .apply {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                            setRequiredNetworkType(NetworkType.CONNECTED)
                        } else {
                            setRequiredNetworkType(NetworkType.CONNECTED)
                        }
                    }
                    .build()

                val networkRequest = OneTimeWorkRequestBuilder<UpdateOfflineActivityWorker>()
                    .setConstraints(networkConstraint)
                    .setBackoffCriteria(
                        BackoffPolicy.EXPONENTIAL,
                        30L,
                        TimeUnit.SECONDS
                    )
                    .build()
                WorkManager.getInstance(context).enqueueUniqueWork(
                    uniqueWorkName,
                    ExistingWorkPolicy.REPLACE,
                    networkRequest
                )
            } catch (e: Exception) {
                // Fall back to a request without constraints or backoff
                try {
                    // Has no network constraint or backoff criteria, so it can start without a
                    // connection.
                    val fallbackRequest = OneTimeWorkRequestBuilder<UpdateOfflineActivityWorker>()
                        .build()
                    WorkManager.getInstance(context).enqueueUniqueWork(
                        uniqueWorkName,
                        ExistingWorkPolicy.REPLACE,
                        fallbackRequest
                    )
                } catch (_: Exception) {
                    // The name is removed from the shared set only when both enqueue attempts
                    // throw.
                    synchronized(SafeNetworkWorker.pendingWorkNames) {
                        SafeNetworkWorker.pendingWorkNames.remove(uniqueWorkName)
                    }
                }
            }
        }
    }
}
