/*
 * Declares a suspending run entry point that returns without any side effects.
 */
package level.game.feature_payments.presentation

internal class CancelRazorpaySubscriptionAction {

    suspend fun run() {
    }
}
