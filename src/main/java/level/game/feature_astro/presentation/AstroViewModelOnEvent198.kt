/*
 * Watches one product's purchase state and, when a purchase completes, records the payment and
 * unlocks the report that was bought. Each new purchase detail sets the state to purchased and
 * logs a payment event priced from productPriceMap. It then marks the report unlocked and
 * dispatches an UnlockReport event for the same report.
 */
package level.game.feature_astro.presentation

import kotlinx.coroutines.flow.update
import level.game.feature_astro.events.AstroEvents
import level.game.level_core.data.EventHelper
import level.game.level_core.data.PaymentProcessor
import level.game.level_core.extensions.convertMicroAmountToPrice

suspend fun onEvent198(
    astroViewModel: AstroViewModel,
    productId: String,
    event: AstroEvents
) {
    val product = astroViewModel.paymentProcessor.getProductState(productId)
    // If getProductState returns null, nothing is watched; otherwise this suspends for as long as
    // the flow keeps emitting.
    product?.collect {

        // The check reads the current state at each emission. PRODUCT_STATE_PURCHASED passes only
        // while the state is still unpurchased, but a PAYMENT_FAILED state lets any emission
        // through.
        if ((it == PaymentProcessor.ProductState.PRODUCT_STATE_PURCHASED &&
                    astroViewModel._stateFlow.value.currentPaymentState == PaymentProcessor.ProductState.PRODUCT_STATE_UNPURCHASED) || astroViewModel._stateFlow.value.currentPaymentState == PaymentProcessor.ProductState.PAYMENT_FAILED
        ) {
            astroViewModel.paymentProcessor.newPurchasesDetails?.collect { purchase ->

                purchase?.let { purchaseIt ->
                    astroViewModel._stateFlow.update {
                        // Setting the state to purchased here makes later PRODUCT_STATE_PURCHASED
                        // emissions fail the unpurchased test above.
                        it.copy(
                            currentPaymentState = PaymentProcessor.ProductState.PRODUCT_STATE_PURCHASED
                        )
                    }
                    val productPriceMap = astroViewModel._stateFlow.value.productPriceMap
                    // The event must be a BuyReport, and its productId is the key into
                    // productPriceMap.
                    val productIndex = (event as AstroEvents.BuyReport).productId
                    val reportId = (event as AstroEvents.BuyReport).reportId
                    // The price map holds micro amounts; a missing entry gives "" here and 0.0 for
                    // priceInINR.
                    val price = (productPriceMap[productIndex]?.toLong()
                        ?.convertMicroAmountToPrice())?.toString() ?: ""
                    val priceAmount = (productPriceMap[productIndex]?.toLong()
                        ?.convertMicroAmountToPrice())?.toDouble()

                    astroViewModel.eventHelper.paymentEvent(
                        type = event.reportName,
                        priceWithSymbol = "",
                        amount = price,
                        currency = "INR",
                        status = EventHelper.PaymentStatus.Success,
                        imFrom = "Astro Reports",
                        priceInINR = priceAmount ?: 0.0,
                        paymentId = purchaseIt.orderId
                    )
                    astroViewModel.markReportUnlocked(reportId)
                    // The new event's callback wraps this BuyReport's reportUnlocked, so the
                    // buyer's callback runs whenever the unlock handler invokes it.
                    astroViewModel.onEvent(
                        events = AstroEvents.UnlockReport(
                            reportId = reportId,
                            reportUnlocked = { event.reportUnlocked() }
                        )
                    )
                }

            }}
    }
}
