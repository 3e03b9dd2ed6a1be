/*
 * Wraps the removal of a lifecycle observer as a DisposableEffect result, so the observer is
 * detached when the owning effect is disposed.
 */
package level.game.feature_post_activity.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class PostActivityOnDispose(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
