/*
 * Handles a sleep timer choice. It hides the stoppage dialog, then either clears the active timer
 * or sets the new one, tells the caller through onTimeSelected and, when a media service is
 * present, reschedules playback stoppage on it.
 */
package level.game.feature_media_player.audio.presentation

import android.content.Context
import androidx.compose.runtime.MutableState
import callbacks.ContextActionCallbacks
import level.game.feature_media_player.audio.data.MediaPlayerService
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.AudioStoppageTime

class SleepTimerSelectedHandler(
  val name: String?,
  val onTimeSelected: (AudioStoppageTime?) -> Unit,
  val mediaPlayerService: MediaPlayerService?,
  val eventHelper: EventHelper,
  val sourceIdentifier: Int,
  val sourceScreen: String,
  val eventData: Map<String, String>,
  val showStoppageDialog: MutableState<Boolean>,
  val onDismiss: () -> Unit,
  val context: Context
) : (Any?) -> Any? {

  override fun invoke(stoppage: Any?): Any? {
    val time = stoppage as AudioStoppageTime
    showStoppageDialog.value = false
    // Selecting the already active timer cancels it
    if (name == time.name) {
      onTimeSelected(null)
      val mediaPlayerService = mediaPlayerService
      if (mediaPlayerService != null) {
        // Cancelling logs no event and passes true as the last argument; setting a timer passes
        // false.
        mediaPlayerService.scheduleMediaStoppage(time, PlayerScreenCallbacks(12), true)
      }
    } else {
      // A sourceIdentifier of 5 reports the event under Sleep Player; any other value reports it
      // under sourceScreen.
      val screenType = if (sourceIdentifier == 5) "Sleep Player" else sourceScreen
      val description = time.description
      eventHelper.buttonClickedEvent("Timer Set", screenType, description, eventData)
      onTimeSelected(time)
      val mediaPlayerService = mediaPlayerService
      if (mediaPlayerService != null) {
        mediaPlayerService.scheduleMediaStoppage(time, ContextActionCallbacks(15, onDismiss, context), false)
      }
    }
    return Unit
  }
}
