/*
 * When trackEvent is true, sends a Finished activity event, saves the completion offline or
 * online, and fires one-shot onboarding, activation and 28-day milestone events;
 * trackProgressCompletion runs in every case.
 */
package level.game.feature_media_player.video.ui

import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getTodaysDate
import level.game.level_core.room.entities.OfflineCompletedActivity
import java.util.concurrent.TimeUnit

suspend fun checkIfSeventyPercentCompleted(
    trackEvent: Boolean,
    viewModel: VideoPlayerViewModel,
    watchedTime: Long,
    totalInitialActivityTime: Long
) {
    with(viewModel) {
        if (trackEvent) {
            // True when currentPosition is more than 30% of watchedTime, for example 40000 /
            // 100000 = 0.4 gives true; a watchedTime of 0 yields Infinity or NaN, which gives true
            // or false.
            val isSeventyPercentCompleted = currentPosition().toFloat() / watchedTime > 0.3f

            // Durations go from milliseconds to seconds to whole minutes, truncating, so 150000 ms
            // becomes "2"; a null player gives "0"; an empty categoryText sends subKind instead of
            // categoryDetailText.
            eventHelper.activityEvent(
                activityIdText(),
                if (activityTypeId == "4") "Breathwork" else "Workout",
                languageId(),
                eventHelper.getLanguageNameFromId(languageId()),
                position,
                languageCode,
                EventHelper.ActivityAction.Finished,
                activityKind,
                if (categoryText() == "") subKind else categoryDetailText(),
                activityId,
                authorText(),
                tagText(),
                subtitleText,
                TimeUnit.SECONDS.toMinutes(player?.duration?.div(1000) ?: 0L).toString(),
                TimeUnit.SECONDS.toMinutes(player?.currentPosition?.div(1000) ?: 0L).toString(),
                String.format("%.2f%%", progressPercent()),
                "Normal",
                categoryText(),
                extraOne(),
                isFavoriteText(),
                isLiveText()
            )
            // activityTypeId must parse as Int here, or toInt throws.
            if (offlineMode) {
                // Offline records mark the activity as skipped when the position ratio test above
                // fails.
                commonOfflineRepo.saveOfflineCompletedActivity(
                    OfflineCompletedActivity(
                        xpPoints = activityXp,
                        meditationId = activityId,
                        activityType = activityTypeId.toInt(),
                        completedAt = getTodaysDate("yyyy/MM/dd"),
                        isActivitySkipped = !isSeventyPercentCompleted
                    )
                )
            } else {
                saveActivityCompletion()
            }

            // Each flag is cleared right after logging, so these events fire once.
            if (dataPreferences.callEventOnboarded) {
                eventHelper.logFacebookEvent("lvlmt_android_user_onboarded")
                eventHelper.logFirebaseEvent("lvlana_android_user_onboarded")
                dataPreferences.callEventOnboarded = false
            }
            if (dataPreferences.callEventActivated) {
                eventHelper.logFacebookEvent("lvlmt_android_user_activated")
                eventHelper.logFirebaseEvent("lvlana_android_user_activated")
                dataPreferences.callEventActivated = false
            }
            // A value of 1 logs retained and 3 logs sustained; the value is not changed here, so
            // the event repeats on every completion while it stays the same.
            when (dataPreferences.activitiesAfter28days) {
                1 -> {
                    eventHelper.logFacebookEvent("lvlmt_android_user_retained")
                    eventHelper.logFirebaseEvent("lvlana_android_user_retained")
                }
                3 -> {
                    eventHelper.logFacebookEvent("lvlmt_android_user_sustained")
                    eventHelper.logFirebaseEvent("lvlana_android_user_sustained")
                }
                else -> {
                }
            }
        }

        // Runs even when trackEvent is false.
        trackProgressCompletion(totalInitialActivityTime, watchedTime)
    }
}
