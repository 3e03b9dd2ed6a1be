/*
 * Handles OnRazorpayPaymentSuccess by asking the server whether the payment link is paid, and only
 * then unlocks the report. The JWT is signed over the payment link id alone. On a paid status, the
 * lock is updated, an UnlockReport event is dispatched through onEvent, and
 * PRODUCT_STATE_PURCHASED is set after a 500 ms pause. Any other status, a null response or an
 * exception sets PAYMENT_FAILED.
 */
package level.game.feature_astro.presentation

import kotlinx.coroutines.flow.update
import level.game.feature_astro.events.AstroEvents
import level.game.level_core.data.PaymentProcessor

/**
 * Verifies a Razorpay payment link and unlocks the purchased report when it is paid.
 */
private suspend fun AstroViewModel.paymentSuccess(event: AstroEvents) {
    if (event !is AstroEvents.OnRazorpayPaymentSuccess) return
    try {
        val reportId = event.reportId
        val paymentLinkId = event.paymentLinkId
        val paymentId = event.paymentId
        val requestMap = mapOf("paymentLinkId" to paymentLinkId)
        val jwtToken = jwtBuilder.createJwt(requestMap)
        val verifyResponse = paymentApiService.verifyRazorpayPaymentLink(jwtToken)
        // Only the exact string "paid" counts, and a null response yields a null status, which
        // fails.
        if (verifyResponse?.status == "paid") {
            updateReportLock(reportId)
            // Unlocking goes back through onEvent, so the view model's own UnlockReport handling
            // runs before the purchased state is set.
            onEvent(
                AstroEvents.UnlockReport(
                    report_id = reportId,
                    context = LevelContextHandler(10)
                )
            )
            kotlinx.coroutines.delay(500)
            stateFlow.update { astroState ->
                astroState.copy(currentPaymentState = PaymentProcessor.ProductState.PRODUCT_STATE_PURCHASED)
            }
        } else {
            stateFlow.update { astroState ->
                astroState.copy(currentPaymentState = PaymentProcessor.ProductState.PAYMENT_FAILED)
            }
        }
    } catch (e: Exception) {
        // The trace is printed and the failure state is still published.
        e.printStackTrace()
        stateFlow.update { astroState ->
            astroState.copy(currentPaymentState = PaymentProcessor.ProductState.PAYMENT_FAILED)
        }
    }
}
