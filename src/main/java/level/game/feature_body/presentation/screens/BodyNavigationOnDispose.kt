/*
 * Removes the FavoriteRefreshObserver from the owner's lifecycle when Compose disposes the effect
 * that returned this result, so it stops receiving lifecycle events.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class BodyNavigationOnDispose(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: FavoriteRefreshObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
