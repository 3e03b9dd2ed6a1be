/*
 * Turns each player audio state into activity updates: the player bar's visibility, the
 * current-music flow and throttled resume-progress saves. Progress does most of the work. Ended
 * resets the player on the main thread, Initial hides the bar, and Playing only updates the play
 * flag. Several branches check the dismissed flag in levelContext, so a bar the user closed is not
 * reopened or hidden again by passing states.
 */
package level.game

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import level.game.feature_media_player.common.LevelAudioState
import level.game.level_core.components.LevelUserType
import level.game.utils.stopMantraPlayer

internal class AudioStateCollector(private val activity: MainActivity) : FlowCollector<LevelAudioState> {
    override suspend fun emit(value: LevelAudioState) {
        val levelPlayerListener = activity.currentPlayingMusicFlow
        if (value is LevelAudioState.Progress) {
            val duration = value.duration
            val track = value.track
            // Only playlist items, or track types "2", "3" and "5", that have a name and a
            // positive duration show the bar. Anything else falls through to the hide step below.
            if (track.isPlaylist == 1 || track.trackType == "3" || track.trackType == "2" || track.trackType == "5") {
                if (track.trackName.length > 0 && duration > 0) {
                    // A dismissed bar stays closed while playback is paused. The first progress
                    // update with playback running clears the dismissal.
                    if (activity.levelContext.isPlayerDismissed.value) {
                        if (!value.isPlaying) {
                            return
                        }
                        activity.levelContext.isPlayerDismissed.value = false
                    }
                    activity.levelContext.setPlayerVisible(true)
                    // Paid tracks are cut off for free users: playback stops and the bar hides
                    // before any progress is stored.
                    if (track.isPaid == 1 && activity.levelContext.userType.value == LevelUserType.FREE) {
                        stopMantraPlayer(activity)
                        activity.levelContext.setPlayerVisible(false)
                        return
                    }
                    // copy takes positional arguments, so their order must match the parameter
                    // order of the music data class.
                    levelPlayerListener.update { music ->
                        music.copy(
                            track.trackImageUrl,
                            track.trackName,
                            value.progress,
                            value.duration,
                            value.isPlaying,
                            track.isPaid,
                            track.isPlaylist,
                            track.trackType,
                            track.trackId,
                            track.isSeries,
                            track.seriesId
                        )
                    }
                    // Playback progress is saved at most once per timeout interval.
                    val duration2 = System.currentTimeMillis()
                    // With timeoutMillis 10000 and timestamp 5000, an update at 14000 is skipped
                    // and one at 15000 passes. The timestamp moves even when the save below is
                    // skipped.
                    if (duration2 - activity.timestamp >= activity.timeoutMillis) {
                        activity.timestamp = duration2
                        val trackTypeId = track.trackId.toLongOrNull()
                        if (trackTypeId != null && duration > 0 && value.progress > 0) {
                            activity.lifecycleScope.launch(Dispatchers.IO) { SaveResumeProgressJob(activity, trackTypeId, value)() }
                        }
                    }
                    return
                }
            }
            if (!activity.levelContext.isPlayerDismissed.value) {
                activity.levelContext.setPlayerVisible(false)
            }
            return
        }
        if (value is LevelAudioState.Ended) {
            // The collector runs on the IO dispatcher, so the reset is switched to Main.
            withContext(Dispatchers.Main) { activity.resetPlayerOnEnd() }
            return
        }
        if (value is LevelAudioState.Initial) {
            if (!activity.levelContext.isPlayerDismissed.value) {
                activity.levelContext.setPlayerVisible(false)
            }
            return
        }
        if (value is LevelAudioState.Playing) {
            levelPlayerListener.update { music -> music.copy(isPlaying = value.isPlaying) }
        }
    }
}
