/*
 * Suspends until paymentProcessor finishes refreshing purchases.
 */
package level.game.feature_payments.presentation

suspend fun PaymentsViewModel.refreshPurchasesOnResume() {
        paymentProcessor.refreshPurchases()
    }
