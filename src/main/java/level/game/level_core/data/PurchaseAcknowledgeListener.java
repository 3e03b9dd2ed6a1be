/*
 * Carries a purchase, a boolean flag and the processor into the billing library's acknowledge
 * callback. It then forwards all three, with the BillingResult, to a static handler on
 * PaymentProcessor$processPurchaseList$1.
 */
package level.game.level_core.data;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

public final class PurchaseAcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final Purchase purchase;
    /**
     * Passed through untouched; what it means is decided by the handler it is forwarded to.
     */
    public final boolean purchaseFlag;
    public final PaymentProcessor processor;

    public PurchaseAcknowledgeListener(Purchase purchase, boolean z, PaymentProcessor paymentProcessor) {
        this.purchase = purchase;
        this.purchaseFlag = z;
        this.processor = paymentProcessor;
    }

    @Override // com.android.billingclient.api.AcknowledgePurchaseResponseListener
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        PaymentProcessor$processPurchaseList$1.onPurchaseAcknowledged(this.purchase, this.purchaseFlag, this.processor, billingResult);
    }
}
