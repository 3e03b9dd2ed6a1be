/*
 * Runs a sleep timer over a shared ExoPlayer. The chosen AudioStoppageTime maps to a number of
 * minutes, and a keyed coroutine waits that long and then pauses the player. Leaving the screen
 * also pauses it. The bound MediaPlayerService is used here only as an effect key.
 */
package level.game.feature_media_player.audio.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay
import level.game.feature_media_player.audio.data.MediaPlayerService
import level.game.level_core.domain.AudioStoppageTime
import level.game.level_core.extensions.rememberBoundLocalService

@UnstableApi
@Composable
fun SleepPlayerScreen(
  player: ExoPlayer?,
  audioStoppageTime: AudioStoppageTime?
) {
  val mediaPlayerService =
    rememberBoundLocalService<MediaPlayerService, MediaPlayerService.LocalMediaBinder> { getService() }

  // Sleep timer length in minutes; 0 leaves playback running
  val stoppageMinutes = when (audioStoppageTime) {
    AudioStoppageTime.FIVE_MINUTES -> 5
    AudioStoppageTime.TWENTY_MINUTES -> 20
    AudioStoppageTime.TEN_MINUTES -> 10
    AudioStoppageTime.FIFTEEN_MINUTES -> 15
    else -> 0
  }

  // Keyed on the service and the minutes, so a new binding or a new stoppage choice cancels the
  // pending wait and starts it over. For example, TEN_MINUTES waits 10 * 60_000 = 600,000 ms
  // before pausing.
  LaunchedEffect(mediaPlayerService, stoppageMinutes) {
    // Zero, which includes a null AudioStoppageTime, skips the wait, so the coroutine ends at
    // once.
    if (stoppageMinutes > 0) {
      delay(stoppageMinutes * 60_000L)
      player?.pause()
    }
  }

  // onDispose runs when the screen leaves composition and also when player changes, so the
  // previous player instance gets paused.
  DisposableEffect(player) {
    onDispose {
      player?.pause()
    }
  }
}
