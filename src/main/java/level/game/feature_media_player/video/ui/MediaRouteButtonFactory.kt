/*
 * Acts as a one-argument function whose argument type and return value depend on the fixed mode.
 * Callers must pair each mode with the matching argument, or the cast throws ClassCastException.
 */
package level.game.feature_media_player.video.ui

import android.content.Context

import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.media.MediaRouteSelector

import com.google.android.gms.cast.CastMediaControlIntent

import kotlin.Unit

// mode 0 builds a cast button from a context; any other mode forwards a Float to the callback.
class MediaRouteButtonFactory(private val mode: Int, private val onCreated: (Any?) -> Unit) :

    (Any?) -> Any {

    override fun invoke(arg: Any?): Any {

        when (mode) {

            0 -> {

                val ctx = arg as Context

                val mediaRouteButton = MediaRouteButton(ctx)

                // The callback receives the button before its selector is set, so it gets the
                // button even if the selector setup below throws.
                onCreated(mediaRouteButton)

                try {

                    val mediaRouteSelector = MediaRouteSelector.Builder()

                        .addControlCategory(CastMediaControlIntent.categoryForCast("CC1AD845"))

                        .build()

                    mediaRouteButton.setRouteSelector(mediaRouteSelector)

                    // The button stays shown even when no matching route has been discovered.
                    mediaRouteButton.setAlwaysVisible(true)

                } catch (e: Exception) {

                }

                return mediaRouteButton

            }

            else -> {

                val value = arg as Float

                onCreated(value)

                return Unit

            }

        }

    }

}
