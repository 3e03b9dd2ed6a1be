/*
 * Caches fetched product details in productDetailsMap, one new MutableStateFlow per product id.
 * For non-dynamic loads, it then signals that querying finished for the matching product type;
 * dynamic loads only log their ids.
 */
package level.game.level_core.data

import android.content.ContentValues.TAG
import android.util.Log
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun PaymentProcessor.updateProductDetails(
    countryVsPriceDetails: List<ProductDetails>,
    isDynamic: Boolean
) {
    for (productDetails in countryVsPriceDetails) {
        // Assigning a new flow replaces any existing one for the id, so collectors still on the
        // old flow receive no update.
        productDetailsMap[productDetails.productId] = MutableStateFlow(productDetails)
        (productDetailsMap[productDetails.productId] as MutableStateFlow<ProductDetails>?)
            ?.tryEmit(productDetails)
            ?: Log.e(TAG, "Unknown product: $productDetails")
    }

    if (!isDynamic) {
        // when stops at its first true branch, so a list holding both types signals only in-app
        // completion, and an empty list logs the warning.
        when {
            countryVsPriceDetails.any { it.productType == ProductType.INAPP } -> {
                inAppPaymentsQueryingCompleted.emit(true)
            }
            countryVsPriceDetails.any { it.productType == ProductType.SUBS } -> {
                subsPaymentsQueryingCompleted.emit(true)
            }
            else -> {
                Log.w("PaymentProcessor", "Products found but no INAPP or SUBS type detected")
            }
        }
    } else {
        val productIds = countryVsPriceDetails.map { it.productId }
        Log.d("PaymentProcessor", "Dynamic products loaded: $productIds")
    }
}
