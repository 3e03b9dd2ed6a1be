/*
 * Defines the contract for offline data and related server calls: downloaded activities with their
 * files, activities completed offline, saved resume positions, and several requests sent with a
 * JWT token. Members that return a Flow are not suspend and stream table contents, while the rest
 * are one-shot suspending calls. Server results come back either nullable or wrapped in Resource,
 * so callers handle each kind differently.
 */
package level.game.level_core.room.domain

import kotlinx.coroutines.flow.Flow
import level.game.level_core.data.JourneyRatingResponse
import level.game.level_core.data.OfflineActivityData
import level.game.level_core.data.SendEmailAPIRequest
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.CommonResponse
import level.game.level_core.domain.FreeTrialDaysResponse
import level.game.level_core.networking.Resource
import level.game.level_core.room.entities.ActivityResumeEntity
import level.game.level_core.room.entities.DownloadAndActivity
import level.game.level_core.room.entities.DownloadedItem
import level.game.level_core.room.entities.OfflineCompletedActivity

interface CommonOfflineRepo {
    /**
     * Each element pairs an activity with its downloaded file record.
     */
    fun getAllDownloads(): Flow<List<DownloadAndActivity>>
    suspend fun addToDownloads(downloadedActivity: ActivityResponse, downloadedItem: DownloadedItem)
    suspend fun deleteDownloadedActivity(downloadedActivityId: Int)
    /**
     * The nullable result allows for an activity that has no stored copy.
     */
    suspend fun checkIfActivityDownloadedOrNot(activityId: Int): ActivityResponse?
    suspend fun deleteAllOfflineData()
    suspend fun saveOfflineCompletedActivity(offlineCompletedActivity: OfflineCompletedActivity)
    fun getAllOfflineCompletedActivities(): Flow<List<OfflineCompletedActivity>>
    suspend fun deleteOfflineCompletedActivity(activityId: Int)
    suspend fun getActivityRating(jwtToken:String):JourneyRatingResponse?
    suspend fun addActivityRating(jwtToken: String):CommonResponse?
    suspend fun callNotificationDeliveredApi(jwtToken: String)
    /**
     * Progress is stored as ActivityResumeEntity, whose primary key is activityId, so the table
     * holds at most one row per activity.
     */
    suspend fun saveActivityResumeProgress(activityId: Long, activityType: Int, stoppedAt: Long,contentLength:Long)
    suspend fun pushUnsyncedActivityResumeProgress()
    suspend fun syncActivityResumeProgress()
    /**
     * The nullable result allows for an activity with no saved position.
     */
    suspend fun getActivityResumeProgress(activityId: Long): ActivityResumeEntity?
    suspend fun deleteActivityResumeProgress(activityId:Long,activityType:Int,contentLength: Long)
    suspend fun saveOfflineActivities(data:OfflineActivityData): CommonResponse?
    suspend fun saveUtmData(jwtToken:String):CommonResponse?
    suspend fun getFreeTrialDays(jwtToken:String):Resource<FreeTrialDaysResponse>
    suspend fun sendApiFailedEmail(sendEmailAPIRequest: SendEmailAPIRequest, jwtToken:String)
    suspend fun triggerCoachNotifications(jwtToken:String):Resource<CommonResponse>
}
