/*
 * Settles one Play Billing purchase. If any of its products counts as consumable, the purchase is
 * consumed. Otherwise, an unacknowledged purchase is acknowledged, and on success each of its
 * products is marked purchased and acknowledged. The consumable flag is written into a
 * caller-supplied Ref, so the caller can read it after the call.
 */
package level.game.level_core.data

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlin.jvm.internal.Ref

suspend fun PaymentProcessor.processPurchase(
    purchases: Purchase,
    hasConsumableProducts: Ref.BooleanRef,
    isNewPurchase: Boolean
) {
    purchases.products.forEach { productId ->
        if (autoConsumePlan.contains(productId) || productId.startsWith("level.game.") && !productId.contains("subscription")) {
            hasConsumableProducts.element = true
        }
    }

    if (hasConsumableProducts.element) {
        consumePurchase(purchases)
    } else if (!purchases.isAcknowledged) {
        val purchaseToken = purchases.purchaseToken
            ?: throw IllegalArgumentException("Purchase token must be set")
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
        // The outcome arrives in this callback, which can run after processPurchase has returned.
        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            onPurchaseAcknowledged(purchases, isNewPurchase, billingResult)
        }
    }
}

private fun PaymentProcessor.onPurchaseAcknowledged(
    purchases: Purchase,
    isNewPurchase: Boolean,
    billingResult: BillingResult
) {
    if (billingResult.responseCode == BillingResponseCode.OK) {
        val productList = purchases.products
        productList.forEach { productId ->
            if (isNewPurchase) {
                newPurchasesDetails.value = purchases
            }
            setProductState(
                productId,
                PaymentProcessor.ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED
            )
        }
    }
}
