/*
 * Hands one content's resume position and duration, in milliseconds, to the offline repository.
 */
package level.game

internal suspend fun saveResumeProgress(
    activity: MainActivity,
    readContentId: Long,
    activityId: Int,
    positionMs: Long,
    durationMs: Long
) {
    activity.commonOfflineRepo.saveActivityResumeProgress(readContentId, activityId, positionMs, durationMs)
}
