package level.game.feature_payments

import androidx.compose.runtime.State
import level.game.feature_payments.domain.ProductCardDetails
import level.game.feature_payments.presentation.PaymentPageState
import level.game.level_core.data.EventHelper

/**
 * Logs a failed upsell payment. The argument scales the plan price into the transaction amount.
 */
fun upsellPaymentFailedEvent(
    productDetails: ProductCardDetails?,
    eventHelper: EventHelper,
    paymentPageState: State<PaymentPageState>,
): (Double?) -> Unit = { multiplier ->
    val totalAmount = (multiplier ?: 1.0) * (productDetails?.planPrice ?: 0.0)
    eventHelper.paymentEvent(
        paymentPageState.value.paymentGateway,
        "Annually",
        productDetails?.priceWithSymbol ?: "",
        productDetails?.planPrice.toString(),
        productDetails?.currency ?: "INR",
        EventHelper.PaymentStatus.Failed,
        "Upsell Page",
        totalAmount,
        paymentId = paymentPageState.value.lastPaymentId,
    )
}

/**
 * Logs a successful upsell payment unless it was already logged.
 * The argument scales the plan price into the transaction amount.
 */
fun upsellPaymentSuccessEvent(
    productDetails: ProductCardDetails?,
    eventHelper: EventHelper,
    paymentPageState: State<PaymentPageState>,
): (Double?) -> Unit = { multiplier ->
    val totalAmount = (multiplier ?: 1.0) * (productDetails?.planPrice ?: 0.0)
    if (!paymentPageState.value.isPaymentEventLogged) {
        // A multiplier of 2.0 with a planPrice of 499.0 logs 998.0; a null multiplier counts as
        // 1.0 and a missing product as 0.0. The logged flag is read when the lambda runs, not when
        // it is built, and this lambda never marks the event as logged itself.
        eventHelper.paymentEvent(
            paymentPageState.value.paymentGateway,
            "Annually",
            productDetails?.priceWithSymbol ?: "",
            productDetails?.planPrice.toString(),
            productDetails?.currency ?: "INR",
            EventHelper.PaymentStatus.Success,
            "Upsell Page",
            totalAmount,
            paymentId = paymentPageState.value.lastPaymentId,
        )
    }
}
