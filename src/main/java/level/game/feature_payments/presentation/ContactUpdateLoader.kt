/*
 * Writes the event id of a LoadUiData event into contactUpdateState.
 */
package level.game.feature_payments.presentation

import kotlinx.coroutines.flow.update

class ContactUpdateLoader(
    private val viewModel: PaymentsViewModel,
    private val events: PaymentPageEvents,
) {
    operator fun invoke() {
        // Throws ClassCastException unless events is a PaymentPageEvents.LoadUiData.
        viewModel.contactUpdateState.update {
            (events as PaymentPageEvents.LoadUiData).eventId
        }
    }
}
