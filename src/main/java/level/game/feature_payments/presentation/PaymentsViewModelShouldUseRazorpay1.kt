/*
 * Exposes shouldUseRazorpay under a public suspend name and returns its result unchanged.
 */
package level.game.feature_payments.presentation

suspend fun PaymentsViewModel.shouldUseRazorpayCheck(): Boolean {
        return shouldUseRazorpay()
    }
