/*
 * Adapts a one-argument callback into MantraEvents: with _arity 0 the argument is read as a
 * Boolean and sent as ToggleRecording, and any other value reads it as a Uri and sends ImagePicked
 * with a PlaylistToastHandler built from the same context.
 */
package level.game.feature_mantra_meditation.presentation

import android.content.Context
import android.net.Uri

import java.util.Objects

import level.game.feature_create_playlist.presentation.PlaylistToastHandler

class MantraEventLambda(val _arity: Int, val context: Context, val onEvent: (MantraEvents) -> Unit) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (_arity) {
            0 -> {
                onEvent(MantraEvents.ToggleRecording(context, p as Boolean))
            }
            else -> {
                val uri = p as Uri
                Objects.toString(uri)
                onEvent(MantraEvents.ImagePicked(context, uri, PlaylistToastHandler(context, 1)))
            }
        }
    }
}
