/*
 * Handles a seek button click, with the direction set by mode. For a track, a click logs a button
 * event, sends a previous or next event and then calls onTap. Otherwise it only sends a backward
 * or forward seek event, with no logging and no onTap call.
 */
package level.game.feature_media_player.audio.presentation

import level.game.level_core.data.EventHelper

// mode 0 seeks backwards, any other mode seeks forwards
class SeekButtonClickHandler(
    private val isTrack: Boolean,
    private val eventHelper: EventHelper,
    private val source: String,
    private val eventParams: MutableMap<String, String>,
    private val onUiEvent: (UIEvents?) -> Unit,
    private val onTap: () -> Unit,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        when(mode) {
            0 -> {
                // onTap runs after the UI event is sent, and only for track skips.
                if (isTrack) {
                    eventHelper.buttonClickedEvent("Seek To Previous", source, extras = eventParams)
                    onUiEvent(UIEvents.SeekToPrevious)
                    onTap()
                } else {
                    onUiEvent(UIEvents.SeekBackward)
                }
            } else -> {
                if (isTrack) {
                    eventHelper.buttonClickedEvent("Seek To Next", source, extras = eventParams)
                    onUiEvent(UIEvents.SeekTOoNext)
                    onTap()
                } else {
                    onUiEvent(UIEvents.SeekForward)
                }
            }
        }
    }
}
