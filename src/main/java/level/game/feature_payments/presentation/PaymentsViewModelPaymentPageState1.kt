/*
 * Merges auth and billing readiness into the payment page state. Both product-detail load events
 * fire only when auth and billing are ready, a subscription ID is known, and both in-app details
 * and subscription product IDs are empty. The returned copy sets isDiffPricingBeta to true exactly
 * when newPaymentPageData is null.
 */
package level.game.feature_payments.presentation

import android.util.Log

private fun PaymentsViewModel.combinePaymentPageState(
        isAuthReady: Boolean,
        isBillingReady: Boolean,
        state: PaymentPageState,
        upsellState: UpsellPageState,
        subscriptionId: String?
    ): PaymentPageState = run {
        // Check if we need to load product details

        val needsProductDetailsLoad =
            (state.inAppProductDetails.isEmpty() && state.subProductIds.isEmpty())

        // Automatically load product details when conditions are met and not already loaded
        if (isAuthReady && isBillingReady && subscriptionId != null) {
            if (needsProductDetailsLoad) {
                // In-app details are requested first, then subscriptions for the given ID, and
                // both go through onEvent.
                onEvent(PaymentPageEvents.LoadInAppProductDetails)
                onEvent(PaymentPageEvents.LoadSubsProductsDetails(subscriptionId))
            } else {
                Log.d("PaymentViewModel", "Product details already loaded, skipping")
            }
        } else {
            Log.d("PaymentViewModel", "Conditions not met - not triggering events")
        }

        state.copy(
            isAuthReady = isAuthReady,
            isBillingReady = isBillingReady,
            isDiffPricingBeta = state.newPaymentPageData == null
        )
    }
