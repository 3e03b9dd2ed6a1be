/*
 * Delegates to the view model's subscription status check, passing null and false, each time run
 * is called.
 */
package level.game.feature_payments.presentation

internal class CheckUserSubscriptionStatusResume(private val viewModel: PaymentsViewModel) {

    suspend fun run() {
        viewModel.checkUserSubscriptionStatus(null, false)
    }
}
