/*
 * A Compose disposable-effect result whose dispose does nothing.
 */
package level.game.level_core.extensions

import androidx.compose.runtime.DisposableEffectResult

class LockScreenOrientationDisposable1 : DisposableEffectResult {
    override fun dispose() {}
}
