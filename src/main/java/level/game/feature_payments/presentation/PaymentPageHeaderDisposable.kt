/*
 * Removes a lifecycle observer from its owner when a Compose DisposableEffect is disposed, so the
 * observer stops receiving lifecycle events after the effect ends.
 */
package level.game.feature_payments.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class PaymentPageHeaderDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
