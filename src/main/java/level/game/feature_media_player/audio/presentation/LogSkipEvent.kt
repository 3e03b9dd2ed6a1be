/*
 * Sends an analytics skip event built from the view model's current activity, track, language,
 * journey and progress state. Unlike logActivitySkipEvent, it saves no progress, has no notify or
 * auto-advance gate, and catches no exceptions.
 */
package level.game.feature_media_player.audio.presentation

import java.util.concurrent.TimeUnit
import level.game.level_core.data.EventHelper

/**
     * Logs the skip event for analytics.
     */
    fun logSkipEvent(viewModel: AudioViewModel) {
        val track = viewModel.getCurrentSelectedAudio()
        // The event is sent only when isCompletedApiCalled returns false.
        if (!viewModel.isCompletedApiCalled()) {
            // activityName falls back to type 0 for a non-numeric type. taskName uses the activity
            // id text when the journey id is empty and the stage id otherwise.
            viewModel.eventHelper.activityEvent(
                activityId = viewModel.getCurrentPlayingCoachName(),
                activityName = viewModel.eventHelper.getEventActivityNameFromType(
                    viewModel.getCurrentPlayingActivityType().toIntOrNull() ?: 0
                ),
                languageId = viewModel.currentLanguage,
                languageName = viewModel.eventHelper.getLanguageNameFromId(viewModel.currentLanguage),
                techniqueId = viewModel.currentTechniqueId,
                techniqueName = viewModel.currentTechniqueName,
                action = EventHelper.ActivityAction.Skip,
                taskId = viewModel.currentPlayingActivityIdValue,
                taskName = if (viewModel.currentJourneyId == "")
                    viewModel.currentPlayingActivityIdText
                else
                    viewModel.currentStageId,
                trackId = track.trackId,
                trackName = track.trackName,
                activityUrl = viewModel.getCurrentPlayingActivityUrl(),
                activityCategory = viewModel.currentActivityCategory,
                targetDuration = if (viewModel.targetChantCount > 0) {
                    viewModel.targetChantCount.toString()
                } else {
                    // The duration is converted from milliseconds to seconds and then to whole
                    // minutes, so 600000 gives 10.
                    TimeUnit.SECONDS.toMinutes(viewModel.getDuration() / 1000).toString()
                },
                activityCompleted = if (viewModel.targetChantCount > 0) {
                    viewModel.chantCount.toString()
                } else {
                    // Progress goes through seconds as well, so 150000 ms gives 150 s, which gives
                    // 2 minutes.
                    TimeUnit.SECONDS.toMinutes(viewModel.getCurrentProgressInLong() / 1000).toString()
                },
                percentComplete = String.format("%.2f%%", viewModel.getProgress()),
                playStyle = viewModel.playModeLabel,
                journeyId = viewModel.currentJourneyId,
                journeyName = viewModel.currentJourneyName,
                stageId = viewModel.currentSubGoal,
                stageName = viewModel.currentSubGoalName,
            )
        }
    }
