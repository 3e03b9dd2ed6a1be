/*
 * Acts as the single repository over the Room database and several remote services: downloads,
 * offline-completed activities and activity resume positions are kept locally, while ratings, UTM
 * data, trial days, notifications and emails go straight to APIs. Most remote calls swallow
 * exceptions and report failure as null, an ERROR Resource or nothing at all. Resume progress is
 * always written locally with isSynced = false first. syncActivityResumeProgress then pushes those
 * rows, replaces the table with the server copy and re-applies any rows still pending. Both steps
 * run under one mutex shared by every instance.
 */
package level.game.level_core.room.data

import androidx.room.withTransaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import level.game.level_core.data.CoreApiService
import level.game.level_core.data.DownloadsDao
import level.game.level_core.data.JourneyRatingResponse
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.LambdaAPiService
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.data.NotificationEngineApiService
import level.game.level_core.data.OfflineActivityData
import level.game.level_core.data.SendEmailAPIRequest
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.CommonResponse
import level.game.level_core.domain.FreeTrialDaysResponse
import level.game.level_core.networking.Resource
import level.game.level_core.networking.Status
import level.game.level_core.room.LevelDatabase
import level.game.level_core.room.dao.ActivityResumeDao
import level.game.level_core.room.dao.OfflineActivitiesDao
import level.game.level_core.room.domain.CommonOfflineRepo
import level.game.level_core.room.entities.ActivityResumeEntity
import level.game.level_core.room.entities.DownloadAndActivity
import level.game.level_core.room.entities.DownloadedItem
import level.game.level_core.room.entities.OfflineCompletedActivity

class CommonOfflineRepoImpl(
    private val downloadsDao: DownloadsDao,
    private val offlineActivitiesDao: OfflineActivitiesDao,
    private val activityResumeDao: ActivityResumeDao,
    private val newCommonApiService: NewCommonApiService,
    private val jwtBuilder: JwtBuilder,
    private val database: LevelDatabase,
    private val lambdaAPiService: LambdaAPiService,
    private val notificationEngineApiService: NotificationEngineApiService,
    private val coreApiService: CoreApiService,
) : CommonOfflineRepo {

    override suspend fun addToDownloads(activity: ActivityResponse, item: DownloadedItem) {
        downloadsDao.addToDownloads(activity, item)
    }

    override fun getAllDownloads(): Flow<List<DownloadAndActivity>> = downloadsDao.getDownloadsAndActivities()

    override suspend fun checkIfActivityDownloadedOrNot(activityId: Int): ActivityResponse? {
        return downloadsDao.checkIfActivityDownloadedOrNot(activityId)?.downloadedActivity
    }

    /**
     * The download row and the downloaded-item row are removed in two separate calls with no
     * transaction, so a failure between them can leave one row behind.
     */
    override suspend fun deleteDownloadedActivity(activityId: Int) {
        downloadsDao.deleteDownload(activityId)
        downloadsDao.deleteDownloadedItem(activityId)
    }

    override suspend fun saveOfflineCompletedActivity(
        offlineCompletedActivity: OfflineCompletedActivity,
    ) {
        return offlineActivitiesDao.insertOfflineActivity(offlineCompletedActivity)
    }

    override fun getAllOfflineCompletedActivities(): Flow<List<OfflineCompletedActivity>> =
        offlineActivitiesDao.getAllOfflineActivities()

    override suspend fun deleteOfflineCompletedActivity(activityId: Int) {
        return offlineActivitiesDao.deleteOfflineActivity(activityId)
    }

    /**
     * The JWT carries no claims here, and no exception is caught, so network errors reach the
     * caller instead of turning into null.
     */
    override suspend fun saveOfflineActivities(activities: OfflineActivityData): CommonResponse? {
        val jwt = jwtBuilder.createJwt(emptyMap())
        return newCommonApiService.saveOfflineActivity(jwtToken = jwt, activities = activities)
    }

    override suspend fun sendApiFailedEmail(
        request: SendEmailAPIRequest,
        jwtToken: String,
    ) {
        // Any failure is dropped silently, so callers cannot tell whether the email was sent.
        try {
            lambdaAPiService.sendEmailForApiFailed(jwtToken, request)
        } catch (e: Exception) {
        }
    }

    override suspend fun getActivityRating(jwtToken: String): JourneyRatingResponse? {
        return try {
            newCommonApiService.getActivityRating(jwtToken)
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun saveUtmData(jwtToken: String): CommonResponse? {
        return try {
            coreApiService.saveUtmData(jwtToken)
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun addActivityRating(jwtToken: String): CommonResponse? {
        return try {
            newCommonApiService.addActivityRating(jwtToken)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Room's clearAllTables wipes every table in LevelDatabase, not only the offline ones,
     * including downloads and resume progress.
     */
    override suspend fun deleteAllOfflineData() {
        database.clearAllTables()
    }

    /**
     * The outcome is wrapped instead of thrown: SUCCESS carries the response, and ERROR carries no
     * data and no message.
     */
    override suspend fun getFreeTrialDays(jwtToken: String): Resource<FreeTrialDaysResponse> {
        return try {
            val result = newCommonApiService.getFreeTrialDays(jwtToken)
            Resource(Status.SUCCESS, result, null)
        } catch (e: Exception) {
            Resource(Status.ERROR, null, null)
        }
    }

    override suspend fun callNotificationDeliveredApi(jwtToken: String) {
        try {
            notificationEngineApiService.onNotificationDelivered(jwtToken)
        } catch (e: Exception) {
        }
    }

    override suspend fun triggerCoachNotifications(jwtToken: String): Resource<CommonResponse> {
        return try {
            val result = notificationEngineApiService.triggerCoachNotification(jwtToken)
            Resource(Status.SUCCESS, result, null)
        } catch (e: Exception) {
            Resource(Status.ERROR, null, null)
        }
    }

    /**
     * A position inside the end threshold counts as finished. For example, stoppedAt 595_000 with
     * contentLength 600_000 leaves 5_000 ≤ 10_000, so the stored position is reset instead of
     * saved.
     */
    override suspend fun saveActivityResumeProgress(
        activityId: Long,
        activityType: Int,
        stoppedAt: Long,
        contentLength: Long,
    ) {
        if (isAtEnd(stoppedAt, contentLength)) {
            deleteActivityResumeProgress(activityId, activityType, contentLength)
            return
        }
        // Each save is marked unsynced so the next push sends it to the server.
        activityResumeDao.upsert(
            ActivityResumeEntity(
                activityId = activityId,
                activityType = activityType,
                stoppedAt = stoppedAt,
                contentLength = contentLength,
                isSynced = false,
            )
        )
    }

    override suspend fun getActivityResumeProgress(activityId: Long): ActivityResumeEntity? {
        val row = activityResumeDao.get(activityId) ?: return null
        // Rows already near the end are hidden, so callers never resume a finished item.
        return if (isAtEnd(row.stoppedAt, row.contentLength)) null else row
    }

    /**
     * This reset normally keeps the row with stoppedAt 0 and isSynced false, so the reset itself
     * is synced. The row is removed only when no positive length is known.
     */
    override suspend fun deleteActivityResumeProgress(activityId: Long, activityType: Int, contentLength: Long) {
        val existing = activityResumeDao.get(activityId)
        val total = existing?.contentLength ?: 0L
        // Prefer the stored length; fall back to the given one if the stored one is not positive
        val resolvedTotal = listOf(total, contentLength).firstOrNull { it > 0L }
        if (resolvedTotal == null) {
            activityResumeDao.delete(activityId)
        } else {
            activityResumeDao.upsert(
                ActivityResumeEntity(
                    activityId = activityId,
                    activityType = existing?.activityType ?: activityType,
                    stoppedAt = 0L,
                    contentLength = resolvedTotal,
                    isSynced = false,
                )
            )
        }
    }

    /**
     * A zero or negative position or length never counts as at the end, so unknown lengths are
     * always kept. The difference uses the same unit as the arguments.
     */
    private fun isAtEnd(stoppedAt: Long, contentLength: Long): Boolean {
        return contentLength > 0L
                && stoppedAt > 0L
                && (contentLength - stoppedAt) <= RESUME_END_THRESHOLD_MS
    }

    /**
     * Not locked by itself; syncActivityResumeProgress wraps it in the shared mutex. If any step
     * throws, the rest is skipped, so rows stay unsynced and are retried later.
     */
    override suspend fun pushUnsyncedActivityResumeProgress() {
        try {
            val unsynced = activityResumeDao.getUnsynced()
            if (unsynced.isEmpty()) return
            // The rows travel as claims inside the JWT rather than as a request body.
            val payload = mapOf(
                "stoppedAtBulkData" to unsynced.map {
                    mapOf(
                        "activity_id" to it.activityId,
                        "activity_type" to it.activityType,
                        "stopped_at" to it.stoppedAt,
                        "content_length" to it.contentLength,
                    )
                }
            )
            val jwt = jwtBuilder.createJwt(payload)
            newCommonApiService.storeActivityResumeTime(jwt)
            // Rows are marked only after the server call returns without throwing. Each is
            // identified by its id and the stoppedAt value that was sent.
            unsynced.forEach { activityResumeDao.markSynced(it.activityId, it.stoppedAt) }
        } catch (e: Exception) {
        }
    }

    override suspend fun syncActivityResumeProgress() {
        // The mutex lives in the companion object, so concurrent syncs from any instance run one
        // at a time.
        resumeSyncMutex.withLock {
            // Pushing first makes local changes reach the server before the server copy replaces
            // the local table.
            pushUnsyncedActivityResumeProgress()
            try {
                val jwt = jwtBuilder.createJwt(emptyMap())
                // A null response ends the sync and leaves local rows untouched.
                val server = newCommonApiService.getActivityResumeData(jwt) ?: return@withLock
                // If any step inside throws, Room's withTransaction rolls back, so the table is
                // never left cleared and half-filled.
                database.withTransaction {
                    // Rows are re-read inside the transaction to catch entries whose push failed
                    // or that were saved after it.
                    val stillUnsynced = activityResumeDao.getUnsynced()
                    activityResumeDao.clear()
                    activityResumeDao.upsertAll(
                        server.map {
                            ActivityResumeEntity(
                                activityId = it.activityId,
                                activityType = it.activityType,
                                stoppedAt = it.stoppedAt,
                                contentLength = it.contentLength,
                                isSynced = true,
                            )
                        }
                    )
                    // Pending local rows are written after the server rows, so their values win
                    // over the server copy.
                    activityResumeDao.upsertAll(stillUnsynced)
                }
            } catch (e: Exception) {
            }
        }
    }

    private companion object {
        /**
         * The end threshold is compared with contentLength minus stoppedAt, in the same unit as
         * both values.
         */
        const val RESUME_END_THRESHOLD_MS = 10_000L
        val resumeSyncMutex = Mutex()
    }
}
