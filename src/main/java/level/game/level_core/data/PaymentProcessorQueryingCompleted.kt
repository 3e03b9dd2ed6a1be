/*
 * Marks both in-app and subscription querying as finished when the product details list is null or
 * empty; a non-empty list emits nothing.
 */
package level.game.level_core.data

import com.android.billingclient.api.ProductDetails

internal suspend fun PaymentProcessor.emitQueryingCompleted(productDetails: List<ProductDetails>?) {
    if (productDetails?.isEmpty() == true || productDetails == null) {
        inAppPaymentsQueryingCompleted.emit(true)
        subsPaymentsQueryingCompleted.emit(true)
    }
}
