/*
 * Handles a boolean toggle click. Each call logs a button event, forwards the change through
 * onChanged and shows a short toast. Mode 0 forwards the raw Boolean. Mode 1 and every other mode
 * wrap it as ChangeRepeatMode, with 1 for on and 0 for off, and they differ only in the arguments
 * passed to buttonClickedEvent.
 */
package level.game.feature_media_player.audio.presentation

import android.content.Context
import android.widget.Toast
import level.game.level_core.data.EventHelper

// mode 0 toggles auto play, any other mode toggles repeat
class RepeatOrAutoPlayToggle(
    private val eventHelper: EventHelper,
    private val source: String,
    private val eventParams: MutableMap<String, String>,
    private val onChanged: (Any?) -> Unit,
    private val context: Context,
    private val mode: Int
) : (Any?) -> Unit {

    /**
     * value must be a Boolean; null or any other type makes the cast throw before anything is
     * logged or changed.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val autoPlay = value as Boolean
                eventHelper.buttonClickedEvent(if (autoPlay) "Auto Play" else "Repeat Off", source, "Audio Controllers", eventParams)
                // The raw Boolean goes to onChanged unchanged, unlike the repeat modes, which send
                // a UIEvents object.
                onChanged(value)
                Toast.makeText(context, if (autoPlay) "Next activity will play automatically" else "Playback set to no repeat", Toast.LENGTH_SHORT).show()
            }
            1 -> {
                val repeat = value as Boolean
                eventHelper.buttonClickedEvent(if (repeat) "Repeat On" else "Repeat Off", source, "Audio Controllers", eventParams)
                // true maps to repeat mode 1 and false to 0.
                onChanged(UIEvents.ChangeRepeatMode(if (repeat) 1 else 0))
                Toast.makeText(context, if (repeat) "This activity will repeat" else "Playback set to no repeat", Toast.LENGTH_SHORT).show()
            }
            else -> {
                val repeat = value as Boolean
                // This omits the "Audio Controllers" argument, so that parameter of
                // buttonClickedEvent takes its default value.
                eventHelper.buttonClickedEvent(if (repeat) "Repeat On" else "Repeat Off", source, extras = eventParams)
                onChanged(UIEvents.ChangeRepeatMode(if (repeat) 1 else 0))
                Toast.makeText(context, if (repeat) "This activity will repeat" else "Playback set to no repeat", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
