/*
 * Asks for testimonials, then FAQs, through the event callback.
 */
package level.game.feature_payments.presentation

internal fun sendInitialPaymentEvents(
    onEvent: (PaymentPageEvents) -> Unit
) {
    onEvent(PaymentPageEvents.LoadTestimonials)
    onEvent(PaymentPageEvents.LoadFAQs)
}
