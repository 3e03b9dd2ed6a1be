package level.game.level_core.extensions

import android.content.Context
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/** Marks the screen's window secure (no screenshots or recording) until the effect is disposed. */
fun secureVideoEffect(context: Context, scope: DisposableEffectScope): DisposableEffectResult {
    val window = findActivity(context).window
    window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    return SecureVideoDisposableEffect(window)
}
