/*
 * Routes a Play Billing product-details response to one of three static PaymentProcessor handlers,
 * so one listener type can serve several queries. The int given at construction fixes the route
 * for the object's lifetime. The processor is passed back to the chosen handler unchanged,
 * together with the billing result and the query result.
 */
package level.game.level_core.data;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

// Shared product details listener; kind selects which PaymentProcessor callback runs.
public final class PaymentListenerDispatcher implements ProductDetailsResponseListener {
    public final int kind;
    public final PaymentProcessor processor;

    public PaymentListenerDispatcher(PaymentProcessor paymentProcessor, int i) {
        this.kind = i;
        this.processor = paymentProcessor;
    }

    @Override // com.android.billingclient.api.ProductDetailsResponseListener
    public final void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
        // Only 0 and 1 have their own handlers; any other value, not just 2, falls through to the
        // default handler.
        switch (this.kind) {
            case 0:
                PaymentProcessor.setupBillingClient$lambda$20$queryDynamicProductDetails$lambda$16(this.processor, billingResult, queryProductDetailsResult);
                return;
            case 1:
                PaymentProcessor.fetchProductDetailsFromGooglePlay$queryProductDetails(this.processor, billingResult, queryProductDetailsResult);
                return;
            default:
                PaymentProcessor.setupBillingClient$lambda$20$queryAvailableProducts$lambda$14(this.processor, billingResult, queryProductDetailsResult);
                return;
        }
    }
}
