/*
 * Reports the outcome of a payment on the offer page to analytics. invoke takes an optional
 * discount factor and prices the product card with it. It maps the discounted product's id in the
 * page state to a plan label, then sends one payment event whose status is set by mode.
 * paymentPageState must hold a PaymentPageState, or invoke throws ClassCastException.
 */
package level.game.utils

import androidx.compose.runtime.MutableState
import level.game.feature_payments.domain.ProductCardDetails
import level.game.feature_payments.presentation.PaymentPageState
import level.game.level_core.data.EventHelper

/**
 * Implementing Function1 lets an instance be passed wherever a (Double?) -> Unit callback is
 * expected.
 */
class PaymentTrackingHandler(
    val productCard       : ProductCardDetails?,
    val eventHelper       : EventHelper,
    val paymentPageState  : MutableState<*>,
    val mode              : Int,
)  : Function1 <Double?, Unit> {

    // mode 0 reports a failed payment, any other value a successful one
    override fun invoke(
        discount: Double?
    )  {
        // The discount is a multiplier. Null means 1.0, the full price, and a missing card means a
        // price of 0.0. A discount of 0.8 on a planPrice of 999.0 gives 799.2.
        val totalPriceAfterDiscount = (discount ?: 1.0) * (productCard?.planPrice ?: 0.0)

        // Missing discounted product data leaves an empty id, which the mapping below turns into
        // an empty plan.
        val productId = (paymentPageState.value as PaymentPageState).discountedProductData
            ?.productId ?: ""

        // Only these three ids produce a label. Any other id, including the empty one, gives an
        // empty string.
        val plan = when(productId){
            "level.game.annual" -> "Annually"
            "level.game.monthly" -> "Monthly"
            "level.game.halfyear" -> "Six Months"
            else -> ""
        }

        // The two branches differ only in status. amount comes from toString on planPrice, so it
        // is "null" when there is no card, and the currency falls back to "INR".
        when (mode) {
            0 -> eventHelper.paymentEvent(
                type      = plan,
                priceWithSymbol = productCard?.priceWithSymbol ?: "",
                amount         = productCard?.planPrice.toString(),
                currency       = productCard?.currency ?: "INR",
                status         = EventHelper.PaymentStatus.Failed,
                imFrom         = "Wrap Offer Page",
                priceInINR     = totalPriceAfterDiscount,
                paymentId      = (paymentPageState.value as PaymentPageState).lastPaymentId,
            )
            else -> eventHelper.paymentEvent(
                type      = plan,
                priceWithSymbol = productCard?.priceWithSymbol ?: "",
                amount         = productCard?.planPrice.toString(),
                currency       = productCard?.currency ?: "INR",
                status         = EventHelper.PaymentStatus.Success,
                imFrom         = "Wrap Offer Page",
                priceInINR     = totalPriceAfterDiscount,
                paymentId      = (paymentPageState.value as PaymentPageState).lastPaymentId,
            )
        }

    }

}
