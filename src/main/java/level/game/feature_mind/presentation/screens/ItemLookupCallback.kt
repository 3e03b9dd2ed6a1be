/*
 * Looks up the item at the given index and returns what the audio-player callbacks return for it.
 * An index outside the list throws.
 */
package level.game.feature_mind.presentation.screens

import level.game.feature_media_player.audio.presentation.AudioPlayerCallbacks
import java.util.ArrayList

class ItemLookupCallback(
    val callbacks: AudioPlayerCallbacks,
    val items: ArrayList<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return callbacks.invoke(item)
    }
}
