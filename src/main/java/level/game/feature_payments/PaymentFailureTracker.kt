/*
 * Logs a payment event for the shown product when called with an optional quantity: Failed for
 * kind 0 and Pending for any other kind. The gateway and last payment id are read from the page
 * state when it is called, not at construction.
 */
package level.game.feature_payments

import androidx.compose.runtime.MutableState
import level.game.feature_payments.domain.ProductCardDetails
import level.game.feature_payments.presentation.PaymentPageState
import level.game.level_core.data.EventHelper

class PaymentFailureTracker(
    private val productDetails: ProductCardDetails?,
    private val eventHelper: EventHelper,
    private val sourcePage: String,
    private val pageName: String,
    private val pageState: MutableState<PaymentPageState>,
    private val kind: Int
) : (Double?) -> Unit {
    override fun invoke(event: Double?) {
        // A null quantity counts as one and missing details price at 0.0, so 2.0 times a 99.0 plan
        // gives 198.0.
        val quantity = event ?: 1.0
        val totalPrice = quantity * (productDetails?.planPrice ?: 0.0)
        val gateway = pageState.value.paymentGateway
        val subscription = productDetails?.priceWithSymbol ?: ""
        // Without product details this yields the text null, not an empty string.
        val planPrice = productDetails?.planPrice.toString()
        val currency = productDetails?.currency ?: "INR"
        val status = when (kind) {
            0 -> EventHelper.PaymentStatus.Failed
            else -> EventHelper.PaymentStatus.Pending
        }
        val lastpayment = pageState.value.lastPaymentId
        eventHelper.paymentEvent(
            gateway,
            sourcePage,
            subscription,
            planPrice,
            currency,
            status,
            pageName,
            totalPrice,
            mapOf(),
            false,
            "",
            lastpayment,
        )
    }
}
