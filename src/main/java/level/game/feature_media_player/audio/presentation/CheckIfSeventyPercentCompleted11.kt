/*
 * Handles the end of an audio activity. When isCompleted is true, it logs a Finished analytics
 * event. It then either stores the completion locally for offline activities, or reports it to the
 * server as a standalone task or as a journey step, updating notification and journey state from
 * the response. Online plays of in-app-purchase content also send an IAP completion, and every
 * completion triggers coach notifications in the caller's scope. The onboarded and activated
 * analytics events are checked afterwards whatever isCompleted is, and their preference flags are
 * cleared once logged.
 */
package level.game.feature_media_player.audio.presentation

import androidx.lifecycle.viewModelScope
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.User
import level.game.level_core.extensions.getTimeOffsetAndDisplayName
import level.game.level_core.extensions.getTodaysDate
import level.game.level_core.networking.Status
import level.game.level_core.room.entities.OfflineCompletedActivity

/**
 * Suspends while the task-completed or journey-completed request is awaited; the IAP and
 * coach-notification requests are launched and not awaited.
 */
suspend fun AudioViewModel.checkIfSeventyPercentCompleted11(isCompleted: Boolean, startTime: Long, totalDuration: Long, scope: CoroutineScope) {
    if (isCompleted) {
        val totalDurationSpentTillNow = totalSkippedDuration
        // Fraction of the track that was skipped: 30000 skipped out of 100000 gives 0.3, which is
        // not counted as skipped below because the test is strictly greater.
        val mp = totalDurationSpentTillNow/ totalDuration.toFloat()

        // The Finished event is logged for every completion, offline or online, before any storage
        // or network work.
        eventHelper.activityEvent(
            coachName = currentPlayingCoachName,
            activityType = eventHelper.getEventActivityNameFromType(currentPlayingActivityType.toIntOrNull() ?: 0),
            languageId = currentlyPlayingLanguage,
            languageName = eventHelper.getLanguageNameFromId(currentlyPlayingLanguage),
            techniqueId = techniqueId,
            techniqueName = techniqueName,
            activityAction = EventHelper.ActivityAction.Finished,
            imFrom = mImFrom,
            subSection = if (currentPlayingJourneyId=="") mSubSection else currentPlayingStage,
            activityId = currentSelectedAudio.trackId,
            activityName = currentSelectedAudio.trackName,
            activityUrl = currentPlayingActivityUrl,
            activityCategory = currentPlayingActivityCategory,
            activityTotalTime = TimeUnit.SECONDS.toMinutes(duration/1000).toString(),
            activitySkipTime = TimeUnit.SECONDS.toMinutes(currentProgressInLong/1000).toString(),
            activitySkipTimePercent = String.format("%.2f%%", progress),
            playType = getRepeatModeLabel(),
            goalId = currentPlayingJourneyId,
            goalName = currentPlayingJourneyName,
            subGoalId = mSubGoal,
            subGoalName = mSubGoalName
        )
        // Cleared on every completion, whether offline or online and whatever the later requests
        // return.
        dataPreferencesManager.isTodaysFirstActivity = false
        if (isOfflineActivity) {
            // Fall back to activity type 2 when the track type is not a number
            val activity = try {
                // isActivitySkipped is true only when mp is above 0.3.
                OfflineCompletedActivity(
                    xpPoints = currentPlayingActivityXpPoints,
                    meditationId = currentPlayingActivityId,
                    activityType = currentSelectedAudio.trackType.toInt(),
                    completedAt = getTodaysDate("yyyy/MM/dd"),
                    isActivitySkipped = mp > 0.3f
                )
            }
            catch (ex: NumberFormatException) {
                OfflineCompletedActivity(
                    xpPoints = currentPlayingActivityXpPoints,
                    meditationId = currentPlayingActivityId,
                    activityType = 2,
                    completedAt = getTodaysDate("yyyy/MM/dd"),
                    isActivitySkipped = mp > 0.3f
                )
            }

            // Offline completions are only stored locally; none of the task, journey or IAP
            // requests below are made for them.
            commonOfflineRepo.saveOfflineCompletedActivity(activity)
        }
        else {
            // Online path: a standalone activity (empty journey id) goes to the task-completed
            // API, and any other activity takes the journey branch.
            levelContext.updateCoachNotificationData()
            if (currentPlayingJourneyId=="") {

                val xp = currentPlayingActivityXpPoints
                // The cast expects userState to hold a User; a missing level is sent as the string
                // 0.
                var level = (userState.value as User).level
                if (level == null)
                    level = "0"
                // extras carries trimmedTime only when volume fade is enabled, and 0 otherwise.
                val data = mapOf(
                    "xp" to xp,
                    "activity_id" to currentPlayingActivityId,
                    "activity_type" to currentPlayingActivityType,
                    "level" to level,
                    "completed_at" to getTodaysDate("yyyy/MM/dd"),
                    "iam_from" to mImFrom,
                    "extras" to if (isVolumeFadeEnabled) trimmedTime else 0L
                )
                val task = mediaRepo.callTaskCompletedApi(token = jwtBuilder.createJwt(claims = data))
                when (task.status) {
                    Status.SUCCESS -> {
                        // On success, the activity id is published as the pending notification,
                        // with 0 when the id is not numeric; other statuses change nothing.
                        levelContext.pendingNotification.value = (currentPlayingActivityId.toIntOrNull() ?: 0)
                    }
                    else -> {}
                }
            }
            else {
                // The journey Finished event depends only on mIsLastJourney, not on whether the
                // journey-completed call is made.
                if (mIsLastJourney) {
                    eventHelper.journeyEvent(
                        journeyAction = EventHelper.JourneyAction.Finished,
                        goalId = currentPlayingJourneyId.toIntOrNull() ?: 0,
                        goalName = currentPlayingJourneyName,
                        subGoalId = mSubGoal.toIntOrNull() ?: 0,
                        subGoalName = mSubGoalName
                    )
                }
                if (mIsJourneyCompletedCall) {
                    val xp = currentPlayingActivityXpPoints
                    // A non-numeric activity type falls back to 2, the same default the offline
                    // path uses.
                    val type = currentPlayingActivityType.toIntOrNull() ?: 2
                    var level = (userState.value as User).level
                    if (level == null)
                        level = "0"
                    val data = mapOf(
                        "xp" to xp,
                        "activity_id" to currentPlayingActivityId,
                        "activity_type" to type,
                        "level" to level,
                        "completed_at" to getTodaysDate("yyyy/MM/dd"),
                        "journey_id" to currentPlayingJourneyId,
                        "stage" to currentPlayingStage,
                        "sub_goal" to dataPreferencesManager.userSubGoal,
                        "series_id" to currentPlayingSeriesId
                    )
                    val token = jwtBuilder.createJwt(claims = data)
                    // Both flags are set before the request, so they stay set even when the
                    // journey API does not succeed.
                    dataPreferencesManager.journeyStarted = true
                    levelContext.showRateDialog.value = true
                    // If this is journey call journey completed api
                    val task = mediaRepo.callJourneyCompletedApi(token = token)

                    when (task.status) {
                        Status.SUCCESS -> {
                            // Only a successful response updates journeyState; fields missing from
                            // the data become empty strings.
                            journeyState.update {
                                it.copy(
                                    stageImgUrl = task.data?.stageUrl ?: "",
                                    stageText = task.data?.stageText ?: "",
                                    journeyName = task.data?.journeyName ?: ""
                                )
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
        if(!isOfflineActivity) {
            // IAP completion is sent only for online plays with a non-zero IAP id, using the same
            // claims as checkIfSeventyPercentBeadCompleted2, and runs in viewModelScope rather
            // than the passed scope.
            if (currentlyPlayingIapId != 0) {
                viewModelScope.launch {
                    val map = mapOf(
                        "series_id" to currentPlayingSeriesId,
                        "activity_id" to currentPlayingActivityId,
                        "iap_id" to currentlyPlayingIapId
                    )
                    mediaRepo.iapActivityCompleted(token = jwtBuilder.createJwt(map))
                }
            }
        }
        // Coach notifications are triggered for every completion, offline included, with the
        // current local time and the pair returned by getTimeOffsetAndDisplayName.
        scope.launch {
            val offsetDetails = getTimeOffsetAndDisplayName()
            val currTime = getTodaysDate("yyyy-MM-dd HH:mm:ss")
            val map = mapOf(
                "series_id" to currentPlayingSeriesId,
                "scheduleTime" to currTime,
                "activity_id" to currentPlayingActivityId,
                "offset" to offsetDetails.first,
                "timezone" to offsetDetails.second
            )
            commonOfflineRepo.triggerCoachNotifications(jwtToken = jwtBuilder.createJwt(map))
        }
    }
    // These checks run whether or not the activity was completed; each flag is cleared after its
    // two events are logged, so they are not sent again while it stays false.
    if (dataPreferencesManager.callEventOnboarded) {
        eventHelper.logFacebookEvent("lvlmt_android_user_onboarded")
        eventHelper.logFirebaseEvent("lvlana_android_user_onboarded")
        dataPreferencesManager.callEventOnboarded = false
    }
    if (dataPreferencesManager.callEventActivated) {
        eventHelper.logFacebookEvent("lvlmt_android_user_activated")
        eventHelper.logFirebaseEvent("lvlana_android_user_activated")
        dataPreferencesManager.callEventActivated = false
    }
}
