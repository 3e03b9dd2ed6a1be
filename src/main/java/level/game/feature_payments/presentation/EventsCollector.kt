/*
 * Runs ContactUpdateLoader for the given events in a new coroutine launched in the caller's scope.
 */
package level.game.feature_payments.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EventsCollector(
    private val viewModel: PaymentsViewModel,
    private val events: PaymentPageEvents,
) {
    operator fun invoke(scope: CoroutineScope) {
        // Returns at once; the state update happens only when the scope runs the coroutine.
        scope.launch {
            val loadController = ContactUpdateLoader(viewModel, events)
            loadController.invoke()
        }
    }
}
