/*
 * Reports a product as purchasable only when it is unpurchased and its billing details are
 * non-null.
 */
package level.game.level_core.data

import com.android.billingclient.api.ProductDetails

class CanPurchaseCheck {

    suspend operator fun invoke(state: PaymentProcessor.ProductState?, details: ProductDetails?): Boolean {
        return (state == PaymentProcessor.ProductState.PRODUCT_STATE_UNPURCHASED) && (details != null)
    }
}
