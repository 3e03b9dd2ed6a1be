/*
 * Handles closing one of two sheets: variant 0 logs a Digi Mala player bottom sheet close and
 * passes false to onResult; any other variant logs a playlist intro close and passes
 * PlaylistIntroDone.
 */
package level.game.feature_media_player.audio.presentation

import level.game.feature_music.presentation.MusicScreenEvents
import level.game.level_core.data.EventHelper

class SheetCloseHandler(
  val eventHelper: EventHelper,
  val onResult: (Any?) -> Any?,
  val variant: Int
) : () -> Any? {

  override fun invoke(): Any? {
    when (variant) {
      0 -> {
        eventHelper.buttonClickedEvent("Close", "Bottom Sheet", "Digi Mala Player")
        onResult(false)
        return Unit
      }
      else -> {
        eventHelper.buttonClickedEvent("Close", "Playlist Intro Sheet", "Music")
        onResult(MusicScreenEvents.PlaylistIntroDone)
        return Unit
      }
    }
  }
}
