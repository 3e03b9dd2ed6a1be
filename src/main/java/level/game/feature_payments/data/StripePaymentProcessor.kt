package level.game.feature_payments.data

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * One instance per app process holds the checkout state. Callers only see read-only flows and
 * change them through the methods below.
 */
@Singleton
class StripePaymentProcessor @Inject constructor(
    @ApplicationContext private val context: Context
) {

    private val _paymentState = MutableStateFlow<StripePaymentState>(StripePaymentState.Idle)
    val paymentState: StateFlow<StripePaymentState> = _paymentState.asStateFlow()

    private val _checkoutSessionId = MutableStateFlow<String?>(null)
    val checkoutSessionId: StateFlow<String?> = _checkoutSessionId.asStateFlow()

    private val _checkoutUrl = MutableStateFlow<String?>(null)
    val checkoutUrl: StateFlow<String?> = _checkoutUrl.asStateFlow()

    fun setCheckoutData(checkoutUrl: String, sessionId: String) {
        _checkoutUrl.value = checkoutUrl
        _checkoutSessionId.value = sessionId
        // The URL and session ID are set before the state, so a collector reacting to
        // ReadyToLaunch already sees both.
        _paymentState.value = StripePaymentState.ReadyToLaunch(checkoutUrl, sessionId)
        _paymentState.value.toString()
    }

    fun setProcessing() {
        _paymentState.value = StripePaymentState.Processing
    }

    fun handlePaymentSuccess(sessionId: String? = null) {
        // Uses the passed ID, then the stored one, then an empty string, so Success never carries
        // null.
        val actualSessionId = sessionId ?: _checkoutSessionId.value ?: ""
        _paymentState.value = StripePaymentState.Success(
            StripePaymentResult(sessionId = actualSessionId)
        )
    }

    fun handlePaymentCancelled() {
        _paymentState.value = StripePaymentState.Cancelled
    }

    fun handlePaymentError(message: String) {
        _paymentState.value = StripePaymentState.Error(message)
    }

    /**
     * After a reset, a success reported without an ID gets an empty session ID.
     */
    fun resetPaymentState() {
        _paymentState.value = StripePaymentState.Idle
        _checkoutSessionId.value = null
        _checkoutUrl.value = null
    }
}
