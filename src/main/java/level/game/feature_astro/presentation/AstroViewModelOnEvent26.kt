/*
 * Handles a successful Stripe payment. It sets the purchased state, logs a zero-amount USD payment
 * event with the session id, marks the report unlocked, dispatches UnlockReport whose callback
 * dispatches DownloadReport, and then clears the payment state.
 */
package level.game.feature_astro.presentation

import kotlinx.coroutines.flow.update
import level.game.feature_astro.events.AstroEvents
import level.game.level_core.data.EventHelper
import level.game.level_core.data.PaymentProcessor

internal fun AstroViewModel.`onEvent$26`(event: AstroEvents) {
    _stateFlow.update { it.copy(currentPaymentState = PaymentProcessor.ProductState.PRODUCT_STATE_PURCHASED) }
    // The cast below throws unless the event is OnStripePaymentSuccess.
    eventHelper.paymentEvent(
        "Stripe",
        "Astro Report",
        "",
        "",
        "USD",
        EventHelper.PaymentStatus.Success,
        "Astro Reports",
        0.0,
        paymentId = (event as AstroEvents.OnStripePaymentSuccess).sessionId,
    )
    markReportUnlocked(event.reportId)
    onEvent(AstroEvents.UnlockReport(reportId = event.reportId, reportUnlocked = { onEvent(AstroEvents.DownloadReport(event.reportId)) }))
    _stateFlow.update { it.copy(currentPaymentState = null) }
}
