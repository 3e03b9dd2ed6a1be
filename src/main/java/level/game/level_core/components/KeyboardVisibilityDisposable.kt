/*
 * Disposal result for a Compose DisposableEffect that removes the view's window insets listener
 * when the effect leaves composition.
 */
package level.game.level_core.components

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.ViewCompat

class KeyboardVisibilityDisposable(private val view: View) : DisposableEffectResult {

    override fun dispose() {
        ViewCompat.setOnApplyWindowInsetsListener(view, null)
    }
}
