package level.game.feature_payments.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.platform.g
import androidx.lifecycle.LifecycleOwner

private class PaymentPageHeaderDisposable(
    private val owner: LifecycleOwner,
    private val observer: g
) : DisposableEffectResult {
    /**
     * Unregisters the observer when the effect leaves composition.
     */
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
