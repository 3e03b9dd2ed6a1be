/*
 * Runs the one-time completion work for a bead activity once more than 70% of its beads are done.
 * It first logs a finished-activity event. Offline, it saves the completion to the offline store.
 * Online, it reports the completion through the task-completed API for a standalone activity, or
 * through the journey-completed API for an activity inside a journey, which also updates the
 * journey UI state. It then refreshes the bead label when online and fires one-shot onboarding and
 * activation events, clearing their preference flags.
 */
package level.game.feature_media_player.audio.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.JourneyCompleteResponse
import level.game.level_core.extensions.getTodaysDate
import level.game.level_core.networking.Status
import level.game.level_core.room.entities.OfflineCompletedActivity

internal suspend fun recordBeadCompletion(completedCount: Int, totalCount: Int, viewModel: AudioViewModel) {
    val audioViewModel = viewModel
    val mediaRepo = audioViewModel.mediaRepo
    val userState = audioViewModel.userState
    val dataPreferencesManager = audioViewModel.dataPreferencesManager
    val levelContext = audioViewModel.levelContext
    val eventHelper = audioViewModel.eventHelper
    val preferencesManager = audioViewModel.preferencesManager
    // The ratio must be strictly above 0.7: 8 of 10 gives 0.8 and proceeds, while 7 of 10 gives
    // exactly 0.7 and does nothing.
    if (completedCount.toFloat() / totalCount > 0.7f && !audioViewModel.isCompletedApiCalled()) {
        // The flag is set before any suspending call, so later bead updates cannot start this work
        // a second time.
        audioViewModel.setCompletedApiCalled(true)
        val currentTrack = audioViewModel.getCurrentTrack()
        val currentRow = audioViewModel.getCurrentRow()
        // An activity type that is not a number is treated as 0 for the event name.
        val activityTypeInt = audioViewModel.getActivityType().toIntOrNull() ?: 0
        val activityType = eventHelper.getEventActivityNameFromType(activityTypeInt)
        eventHelper.activityEvent(
            currentRow,
            activityType,
            audioViewModel.getLanguageId(),
            eventHelper.getLanguageNameFromId(audioViewModel.getLanguageId()),
            audioViewModel.getContentCategory(),
            audioViewModel.getContentSubCategory(),
            EventHelper.ActivityAction.Finished,
            audioViewModel.iamFrom,
            if(audioViewModel.getJourneyId()=="") audioViewModel.defaultStage else audioViewModel.getStage(),
            currentTrack.getTrackId(),
            currentTrack.getTrackName(),
            audioViewModel.getActivityTitle(),
            audioViewModel.getActivitySource(),
            totalCount.toString(),
            completedCount.toString(),
            "%.2f%%".format(completedCount.toFloat() / totalCount * 100),
            audioViewModel.getJourneyType(),
            audioViewModel.getJourneyId(),
            audioViewModel.getJourneyName(),
            audioViewModel.getJourneyStageId(),
            audioViewModel.getJourneyStageName()
        )
        // This marks that today's first activity has already happened.
        dataPreferencesManager.setTodaysFirstActivity(false)
        if (audioViewModel.isOffline()) {
            // Falls back to type 2 when the track type is not a number
            val activityType: Int = try {
                // Here the type comes from the current track, not from getActivityType() as in the
                // online branch.
                audioViewModel.getCurrentTrack().getTrackType().toInt()
            } catch (e: NumberFormatException) {
                2
            }
            audioViewModel.commonOfflineRepo.saveOfflineCompletedActivity(
                OfflineCompletedActivity(
                    xp = audioViewModel.getXp(),
                    activityId = audioViewModel.getActivityId(),
                    activityType = activityType,
                    completedAt = getTodaysDate("yyyy/MM/dd"),
                    lm_type = audioViewModel.getLmType(),
                )
            )
        } else {
            // Only online completions update coach notification data and show the rate dialog.
            levelContext.updateCoachNotificationData()
            levelContext.showRateDialog.value = true
            // An empty journey id means a standalone activity, which is reported through the
            // task-completed API.
            if(audioViewModel.getJourneyId() == ""){
                val map = mapOf(
                    "xp" to audioViewModel.getXp(),
                    "activity_id" to audioViewModel.getActivityId(),
                    "activity_type" to audioViewModel.getActivityType(),
                    "level" to (userState.value.level ?: "0"),
                    "completed_at" to getTodaysDate("yyyy/MM/dd"),
                    "iam_from" to audioViewModel.iamFrom,
                    "extras" to audioViewModel.extras
                )
                val complete = audioViewModel.jwtBuilder.createJwt(map)
                val callTaskApi = mediaRepo.callTaskCompletedApi(complete)
                if(callTaskApi.status == Status.SUCCESS){
                    // On success the activity id becomes the pending notification; a non-numeric
                    // id is stored as 0.
                    levelContext.pendingNotification.value = audioViewModel.getActivityId().toIntOrNull() ?: 0
                }
            }else {
                // The journey event and the completion call are each gated by their own flag, so
                // either can run without the other.
                if (audioViewModel.isJourneyEventEnabled) {
                    eventHelper.journeyEvent(
                        EventHelper.JourneyAction.Finished,
                        audioViewModel.getJourneyId().toIntOrNull() ?: 0,
                        audioViewModel.getJourneyName(),
                        audioViewModel.getJourneyStageId().toIntOrNull() ?: 0,
                        audioViewModel.getJourneyStageName()
                    )
                }
                if (audioViewModel.isJourneyCompletionEnabled) {
                    val map = mapOf(
                        "xp" to audioViewModel.getXp(),
                        "activity_id" to audioViewModel.getActivityId(),
                        "activity_type" to (audioViewModel.getActivityType().toIntOrNull() ?: 2),
                        "level" to (userState.value.level ?: "0"),
                        "completed_at" to getTodaysDate("yyyy/MM/dd"),
                        "journey_id" to audioViewModel.getJourneyId(),
                        "stage" to audioViewModel.getStage(),
                        "sub_goal" to dataPreferencesManager.getUserSubGoal(),
                        "series_id" to 0
                    )
                    val complete = audioViewModel.jwtBuilder.createJwt(map)
                    val callJourneyCompleteApi = mediaRepo.callJourneyCompletedApi(complete)
                    if (callJourneyCompleteApi.status == Status.SUCCESS) {
                        preferencesManager.setJourneyStarted(true)
                        // A null response body clears the stage animation, stage text and reward
                        // text to empty strings.
                        audioViewModel.journeyState.update { currentUiState ->
                            val response: JourneyCompleteResponse? = callJourneyCompleteApi.data
                            currentUiState.copy(
                                lottieStageUrl = response?.getStageUrl().orEmpty(),
                                stageText = response?.getStageText().orEmpty(),
                                journeyRewardText = response?.getJourneyName().orEmpty()
                            )
                        }
                    }
                }
            }
        }
        // Offline status is checked again after the suspending calls above. The label refresh runs
        // in its own coroutine and is skipped when the bead count is zero.
        if (!audioViewModel.isOffline() && audioViewModel.getCurrentBeadCount() != 0) {
            audioViewModel.viewModelScope.launch {
                updateBeadLabel(audioViewModel)
            }
        }
        // Each flag is cleared right after logging, so each event pair is sent only once.
        if (preferencesManager.getCallEventOnboarded()) {
            eventHelper.logFacebookEvent("lvlmt_android_user_onboarded")
            eventHelper.logFirebaseEvent("lvlana_android_user_onboarded")
            preferencesManager.setCallEventOnboarded(false)
        }
        if (preferencesManager.getCallEventActivated()) {
            eventHelper.logFacebookEvent("lvlmt_android_user_activated")
            eventHelper.logFirebaseEvent("lvlana_android_user_activated")
            preferencesManager.setCallEventActivated(false)
        }
    }
}
