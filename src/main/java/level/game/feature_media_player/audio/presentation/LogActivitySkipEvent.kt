/*
 * Runs after a skip to save partial progress once more than 15% is done, then sends an analytics
 * skip event. Chant activities (target count above zero) measure progress by chants, and other
 * activities measure it by playback time.
 */
package level.game.feature_media_player.audio.presentation

import java.util.concurrent.TimeUnit
import level.game.level_core.data.EventHelper

/**
     * Records progress past the 15% threshold and logs the skip event to analytics.
     */
    fun logActivitySkipEvent(
        viewModel: AudioViewModel,
        notifyEvent: Boolean,
        autoAdvance: Boolean,
    ) {
        // Any Exception, including one from the analytics call, is swallowed, so logging never
        // fails the skip.
        try {
            val target = viewModel.targetChantCount
            if (target > 0) {
                // Chant mode: more than 15% chant progress counts
                val progress = viewModel.chantCount.toFloat() / target
                // Example: 20 of 108 chants gives 0.185, which is above 0.15, so
                // isCompletedApiCalled is called.
                if (progress > 0.15f) {
                    viewModel.isCompletedApiCalled()
                }
            } else {
                val total = viewModel.getDuration()
                val current = viewModel.getCurrentProgressInLong()
                // Example: 120000 of 600000 ms gives 0.2, so resume progress is saved. With a zero
                // duration, float division gives NaN when current is also 0, which fails the test,
                // and Infinity otherwise, which passes.
                val progress = current.toFloat() / total
                if (progress > 0.15f) {
                    viewModel.saveResumeProgress(current, total)
                }
            }
            val track = viewModel.getCurrentSelectedAudio()

            // The event is sent only for user-initiated skips that ask for notification, never for
            // auto-advance.
            if (notifyEvent && !autoAdvance) {
                // activityName falls back to type 0 when the activity type is not numeric.
                // taskName is the activity id text when there is no journey and the stage id
                // otherwise.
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
                        // The duration in milliseconds becomes whole minutes, truncated: 600000
                        // gives 600 s, which gives 10.
                        TimeUnit.SECONDS.toMinutes(viewModel.getDuration() / 1000).toString()
                    },
                    activityCompleted = if (viewModel.targetChantCount > 0) {
                        viewModel.chantCount.toString()
                    } else {
                        // Converted straight from milliseconds, so 150000 gives 2 minutes, and any
                        // partial minute is dropped.
                        TimeUnit.MILLISECONDS.toMinutes(viewModel.getCurrentProgressInLong())
                            .toString()
                    },
                    percentComplete = String.format("%.2f%%", viewModel.getProgress()),
                    playStyle = viewModel.playModeLabel,
                    journeyId = viewModel.currentJourneyId,
                    journeyName = viewModel.currentJourneyName,
                    stageId = viewModel.currentSubGoal,
                    stageName = viewModel.currentSubGoalName,
                )
            }
        } catch (_: Exception) {
        }
    }
