/*
 * Turns a BuyReportWithStripe event into a Stripe checkout session and puts the returned URL and
 * session id into stateFlow so the UI can open checkout. It marks loading and records the pending
 * report before the network call. It then sends a request built from the event and the current
 * user. A successful response turns checkout on. A failed or URL-less response, or any exception,
 * sets PAYMENT_FAILED and clears loading instead.
 */
package level.game.feature_astro.presentation

import kotlinx.coroutines.flow.update
import level.game.feature_astro.events.AstroEvents
import level.game.feature_payments.domain.StripeAstroCheckoutRequest
import level.game.level_core.data.PaymentProcessor

/**
 * Creates a Stripe checkout for an astrology report and exposes
 * the returned checkout URL to the UI layer.
 */
private suspend fun AstroViewModel.buyReportWithStripe(event: AstroEvents) {
    // Any other event type returns at once, so every event can be passed in.
    if (event !is AstroEvents.BuyReportWithStripe) return
    try {
        // The pending report id and details are stored before the request and are not cleared on
        // the failure paths below.
        stateFlow.update {
            it.copy(
                isLoading = true,
                pendingReportId = event.reportId,
                pendingReportDetails = event.reportDetails
            )
        }
        // A null email or name on the current user is sent as an empty string.
        val currentUser = stateFlow.value.currentUser
        val requestMap = emptyMap<String, Any?>()
        // The JWT is signed over an empty map, and the purchase details travel in stripeRequest
        // instead.
        val jwtToken = jwtBuilder.createJwt(requestMap)
        val stripeRequest = StripeAstroCheckoutRequest(
            reportId = event.reportName,
            stripePriceId = event.stripePriceId,
            customerEmail = currentUser.email ?: "",
            customerName = currentUser.name ?: "",
            reportType = "",
            quantity = 1
        )
        val response = paymentApiService.createStripeAstroCheckoutSession(jwtToken, stripeRequest)
        // Success needs both the flag and a non-empty URL. A null response, or success with a null
        // or empty URL, falls to the failure branch.
        if (response?.success == true && !response.checkoutUrl.isNullOrEmpty()) {
            val checkoutUrl = response.checkoutUrl
            val sessionId = response.checkoutSessionId
            stateFlow.update {
                it.copy(
                    showStripeCheckout = true,
                    stripeCheckoutUrl = checkoutUrl,
                    stripeCheckoutSessionId = sessionId,
                    isLoading = false
                )
            }
        }else{
            response?.message
            stateFlow.update { astroState ->
                astroState.copy(
                    currentPaymentState = PaymentProcessor.ProductState.PAYMENT_FAILED,
                    isLoading = false
                )
            }
        }
    } catch (e: Exception) {
        // A thrown exception ends the same way as a failed response, and isLoading is reset on
        // every path.
        stateFlow.update { astroState ->
            astroState.copy(
                currentPaymentState = PaymentProcessor.ProductState.PAYMENT_FAILED,
                isLoading = false
            )
        }
    }
}
