/*
 * Runs one of several actions that need an Android Context, with [kind] choosing which. Most kinds
 * show a short Toast built from the String in p1. Kinds 4 and 5 show a fixed failure message only
 * when p1 is false, kind 2 builds a styled TextView, and kind 8 hands off to secureVideoEffect.
 * Every branch except 2 and 8 returns Unit.
 */
package level.game.feature_create_playlist.presentation

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.toArgb
import level.game.feature_mantra_meditation.presentation.ShowToastRunnable
import level.game.level_core.extensions.secureVideoEffect
import level.game.level_core.ui.LevelBrand

// Context-bound callbacks; [kind] selects the action.
class PlaylistToastHandler(val context: Context, val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val message = p1 as String
                // Toast.makeText needs a thread with a Looper, so kinds 0, 3, 6, 7, 9 and the
                // default must be called on such a thread. Kind 1 does not have this limit.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                return Unit
            }
            1 -> {
                val message = p1 as String
                // Show the toast on the main thread
                Handler(Looper.getMainLooper()).post(ShowToastRunnable(context, message))
                return Unit
            }
            2 -> {
                // p1 must be a Context or this cast throws, but the TextView is built from the
                // handler's own context.
                p1 as Context
                val view = TextView(context)
                view.textAlignment = View.TEXT_ALIGNMENT_CENTER
                view.textSize = 18.0f
                view.setLineSpacing(5.0f, 1.0f)
                // brandColor is turned into an ARGB int because setTextColor takes the colour as
                // an int.
                view.setTextColor(LevelBrand.brandColor.toArgb())
                return view
            }
            3 -> {
                val message = p1 as String?
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                return Unit
            }
            4 -> {
                // A true value shows nothing; only false shows the failure toast. Kind 5 behaves
                // the same way.
                if (!(p1 as Boolean)) {
                    Toast.makeText(context, "Failed to send OTP. Please try again later.", Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
            5 -> {
                if (!(p1 as Boolean)) {
                    Toast.makeText(context, "Failed to send OTP. Please try again later.", Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
            6 -> {
                val message = p1 as String
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                return Unit
            }
            7 -> {
                val toast = p1 as String
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
                return Unit
            }
            // Whatever secureVideoEffect returns is passed back to the caller. p1 must be a
            // DisposableEffectScope or the cast throws.
            8 -> return secureVideoEffect(context, p1 as DisposableEffectScope)
            9 -> {
                val message = p1 as String
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                return Unit
            }
            else -> {
                val message = p1 as String
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                return Unit
            }
        }
    }
}
