/*
 * Logs a payment event for the shown product with an optional quantity. Kind 0 records a Success
 * tagged with the plan name and source page, unless the trial page is showing. Any other kind
 * records a Pending for the Upsell Page. The product, gateway and last payment id are read when it
 * is invoked.
 */
package level.game.feature_payments

import androidx.compose.runtime.MutableState
import level.game.feature_payments.domain.ProductCardDetails
import level.game.feature_payments.presentation.PaymentPageState
import level.game.level_core.data.EventHelper

class PaymentSuccessTracker(
    private val productDetails: ProductCardDetails?,
    private val eventHelper: EventHelper,
    private val sourcePage: String,
    private val pageState: MutableState<PaymentPageState>,
    private val kind: Int
) : (Double?) -> Unit {
    override fun invoke(event: Double?) {
        // A null quantity counts as one; with no details the total is 0.0, e.g. 3.0 times a 49.0
        // plan gives 147.0.
        val quantity = event ?: 1.0
        val totalPrice = quantity * (productDetails?.planPrice ?: 0.0)
        when (kind) {
            0 -> {
                val selectedProductId = pageState.value.selectedProductId
                // Only three product ids get a plan name, e.g. level.game.halfyear becomes Six
                // Months; any other id logs an empty name.
                val planName = when (selectedProductId) {
                    "level.game.monthly" -> "Monthly"
                    "level.game.halfyear" -> "Six Months"
                    "level.game.annual" -> "Annually"
                    else -> ""
                }
                // While the trial page shows, a success logs nothing.
                if (!pageState.value.showTrialPage) {
                    val gateway = pageState.value.paymentGateway
                    val subscription = productDetails?.priceWithSymbol ?: ""
                    val planPrice = productDetails?.planPrice.toString()
                    val currency = productDetails?.currency ?: "INR"
                    val lastpayment = pageState.value.lastPaymentId
                    // Unlike the else branch, the plan name takes the second argument and the
                    // source page the seventh.
                    eventHelper.paymentEvent(
                        gateway,
                        planName,
                        subscription,
                        planPrice,
                        currency,
                        EventHelper.PaymentStatus.Success,
                        sourcePage,
                        totalPrice,
                        mapOf(),
                        false,
                        "",
                        lastpayment,
                    )
                }
            }
            else -> {
                val gateway = pageState.value.paymentGateway
                val subscription = productDetails?.priceWithSymbol ?: ""
                val planPrice = productDetails?.planPrice.toString()
                val currency = productDetails?.currency ?: "INR"
                val lastpayment = pageState.value.lastPaymentId
                // Here the source page is second and the page name is fixed to Upsell Page.
                eventHelper.paymentEvent(
                    gateway,
                    sourcePage,
                    subscription,
                    planPrice,
                    currency,
                    EventHelper.PaymentStatus.Pending,
                    "Upsell Page",
                    totalPrice,
                    mapOf(),
                    false,
                    "",
                    lastpayment,
                )
            }
        }
    }
}
