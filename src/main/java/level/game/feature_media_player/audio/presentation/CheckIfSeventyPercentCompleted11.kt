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

suspend fun AudioViewModel.checkIfSeventyPercentCompleted11(isCompleted: Boolean, startTime: Long, totalDuration: Long, scope: CoroutineScope) {
    if (isCompleted) {
        val totalDurationSpentTillNow = totalSkippedDuration2
        // Float division: 40 of 100 gives 0.4, which passes the 0.3 check below. A zero
        // totalDuration gives Infinity or NaN, not an exception. NaN fails the check.
        val mp = totalDurationSpentTillNow/ totalDuration.toFloat()

        // Durations are divided by 1000, then truncated to whole minutes: 150000 gives 150
        // seconds, then "2". The percent keeps two decimals, so 45.678 gives "45.68%".
        eventHelper.activityEvent(
            coachName = currentPlayingCoachName2,
            activityName = eventHelper.getEventActivityNameFromType(currentPlayingActivityType2.toIntOrNull() ?: 0),
            languageId = currentLanguage,
            language = eventHelper.getLanguageNameFromId(currentLanguage),
            techniqueId = currentTechniqueId,
            techniqueName = currentTechniqueName,
            action = EventHelper.ActivityAction.Finished,
            contentType = currentPlayingActivityIdValue,
            contentId = if (currentJourneyId=="") currentPlayingActivityIdText else currentStageId,
            contentTitle = currentSelectedAudio2.trackId,
            contentHeading = currentSelectedAudio2.trackName,
            contentUrl = currentPlayingActivityUrl2,
            contentTag = currentActivityCategory,
            duration = TimeUnit.SECONDS.toMinutes(duration2/1000).toString(),
            contentPlayedDuration = TimeUnit.SECONDS.toMinutes(currentProgressInLong2/1000).toString(),
            contentPlayPercent = String.format("%.2f%%", progress2),
            playFrom = playModeLabel,
            journeyId = currentJourneyId,
            journeyName = currentJourneyName,
            subGoalId = currentSubGoal,
            subGoalName = currentSubGoalName
        )
        // Cleared before branching, so offline and online completions both reset it.
        dataPreferences.todaysFirstActivity = false
        // Offline completions are only stored locally. No completion or IAP call is made for them.
        if (isOfflineActivity2) {
            // Fall back to activity type 2 when the track type is not a number
            val activity = try {
                // completedInTime is true only when mp is above 0.3.
                OfflineCompletedActivity(
                    xp = currentActivityXpPoints,
                    completedAt = currentPlayingActivityId2,
                    activityType = currentSelectedAudio2.trackType.toInt(),
                    date = getTodaysDate("yyyy/MM/dd"),
                    completedInTime = mp > 0.3f
                )
            }
            catch (ex: NumberFormatException) {
                OfflineCompletedActivity(
                    xp = currentActivityXpPoints,
                    completedAt = currentPlayingActivityId2,
                    activityType = 2,
                    date = getTodaysDate("yyyy/MM/dd"),
                    completedInTime = mp > 0.3f
                )
            }

            commonOfflineRepo.saveOfflineCompletedActivity(activity)
        }
        else {
            levelContext.updateCoachNotificationData()
            if (currentJourneyId=="") {

                val xp = currentActivityXpPoints
                // userState must hold a User here, or the cast throws. A null level is sent as
                // "0".
                var level = (userState.value as User).level
                if (level == null)
                    level = "0"
                // extras carries trimmedTime only when volume fade is on, otherwise 0L.
                val data = mapOf(
                    "xp" to xp,
                    "activity_id" to currentPlayingActivityId2,
                    "activity_type" to currentPlayingActivityType2,
                    "level" to level,
                    "completed_at" to getTodaysDate("yyyy/MM/dd"),
                    "iam_from" to currentPlayingActivityIdValue,
                    "extras" to if (isVolumeFadeEnabled) trimmedTime else 0L
                )
                val task = mediaRepo.callTaskCompletedApi(token = jwtBuilder.createJwt(claims = data))
                when (task.status) {
                    Status.SUCCESS -> {
                        // A non-numeric activity id becomes 0. Failed calls are ignored without
                        // retry.
                        levelContext.pendingNotification.value = (currentPlayingActivityId2.toIntOrNull() ?: 0)
                    }
                    else -> {}
                }
            }
            else {
                if (mIsLastJourneyDelegate.getValue(this, delegateProperties[34])) {
                    eventHelper.journeyEvent(
                        action = EventHelper.JourneyAction.Finished,
                        journeyId = currentJourneyId.toIntOrNull() ?: 0,
                        journeyName = currentJourneyName,
                        subGoalId = currentSubGoal.toIntOrNull() ?: 0,
                        subGoalName = currentSubGoalName
                    )
                }
                if (mIsJourneyCompletedCallDelegate.getValue(this, delegateProperties[37])) {
                    val xp = currentActivityXpPoints
                    // Unlike the non-journey path, the type is sent as an Int, defaulting to 2
                    // when not numeric.
                    val type = currentPlayingActivityType2.toIntOrNull() ?: 2
                    var level = (userState.value as User).level
                    if (level == null)
                        level = "0"
                    val data = mapOf(
                        "xp" to xp,
                        "activity_id" to currentPlayingActivityId2,
                        "activity_type" to type,
                        "level" to level,
                        "completed_at" to getTodaysDate("yyyy/MM/dd"),
                        "journey_id" to currentJourneyId,
                        "stage" to currentStageId,
                        "sub_goal" to dataPreferences.userSubGoal,
                        "series_id" to currentPlayingSeriesId2
                    )
                    val token = jwtBuilder.createJwt(claims = data)
                    // Both flags are set before the call, so they hold even if journey completion
                    // fails.
                    preferencesManager.journeyStarted = true
                    levelContext.showRateDialog.value = true
                    // If this is journey call journey completed api
                    val task = mediaRepo.callJourneyCompletedApi(token = token)

                    when (task.status) {
                        Status.SUCCESS -> {
                            // Missing response fields become empty strings rather than keeping old
                            // values.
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
        if(!isOfflineActivity2) {
            // An IAP id of 0 skips the call. It is launched in viewModelScope, so this function
            // does not wait for it. The claims match checkIfSeventyPercentBeadCompleted2.
            if (currentlyPlayingIapId2 != 0) {
                viewModelScope.launch {
                    val map = mapOf(
                        "series_id" to currentPlayingSeriesId2,
                        "activity_id" to currentPlayingActivityId2,
                        "iap_id" to currentlyPlayingIapId2
                    )
                    mediaRepo.iapActivityCompleted(token = jwtBuilder.createJwt(map))
                }
            }
        }
        // Runs for offline activities too, on the caller's scope, and is not awaited.
        scope.launch {
            val offsetDetails = getTimeOffsetAndDisplayName()
            val currTime = getTodaysDate("yyyy-MM-dd HH:mm:ss")
            val map = mapOf(
                "series_id" to currentPlayingSeriesId2,
                "scheduleTime" to currTime,
                "activity_id" to currentPlayingActivityId2,
                "offset" to offsetDetails.first,
                "timezone" to offsetDetails.second
            )
            commonOfflineRepo.triggerCoachNotifications(token = jwtBuilder.createJwt(map))
        }
    }
    // Runs whether or not the activity completed. Each flag is cleared after logging, so each
    // event fires once per time the flag is set.
    if (preferencesManager.callEventOnboarded) {
        eventHelper.logFacebookEvent("lvlmt_android_user_onboarded")
        eventHelper.logFirebaseEvent("lvlana_android_user_onboarded")
        preferencesManager.callEventOnboarded = false
    }
    if (preferencesManager.callEventActivated) {
        eventHelper.logFacebookEvent("lvlmt_android_user_activated")
        eventHelper.logFirebaseEvent("lvlana_android_user_activated")
        preferencesManager.callEventActivated = false
    }
}
