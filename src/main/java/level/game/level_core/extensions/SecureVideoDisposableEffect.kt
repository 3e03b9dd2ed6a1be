/*
 * On disposal, removes FLAG_SECURE from the window so its content can be captured again; a null
 * window is skipped.
 */
package level.game.level_core.extensions

import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult

class SecureVideoDisposableEffect(private val window: Window?) : DisposableEffectResult {
    override fun dispose() {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
