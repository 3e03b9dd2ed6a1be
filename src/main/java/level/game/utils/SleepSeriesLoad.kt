/*
 * Loads a sleep series into the sleep view model when a series id is given. Otherwise it restores
 * the audio player with a MantraStateInitializer. Outside the mini player the sleep state is reset
 * first and loading starts at activity index 0. From the mini player there is no reset and the
 * index is null.
 */
package level.game.utils

import level.game.feature_mantra_meditation.presentation.MantraStateInitializer
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_sleep.presentation.SleepEvents
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType

fun sleepSeriesLoad(
    seriesId: String,
    audioViewModel: AudioViewModel,
    screenName: String,
    sleepViewModel: SleepViewModel,
    levelContext: LevelContext,
    sleepSeriesId: String,
    isPaidContent: Boolean
) {
    if (!seriesId.isNullOrEmpty()) {
        var activityIndex: Int? = 0
        if (screenName != "Mini Player") {
            sleepViewModel.onEvent(SleepEvents.Reset)
        } else {
            activityIndex = null
        }
        // Playback starts automatically after loading only for users who are not free.
        // isCourseDetails is true only when screenName is exactly "Course Details".
        sleepViewModel.onEvent(
            SleepEvents.LoadSeriesSleep(
                seriesId = seriesId,
                sleepSeriesId = sleepSeriesId,
                isPaidContent = isPaidContent,
                isCourseDetails = screenName == "Course Details",
                activityIndex = activityIndex,
                isPlayAfterLoad = levelContext.userType.value != LevelUserType.FREE
            )
        )
    } else {
        audioViewModel.restorePlayer(MantraStateInitializer(7))
    }
}
