/*
 * Routes a product to Razorpay by its Play Billing type: subscription products start a Razorpay
 * subscription, and every other type starts a one-time order, both passing the offer id.
 */
package level.game.level_core.data

import android.app.Activity
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.ProductDetails

suspend fun PaymentProcessor.createRazorpayPayment(productDetails: ProductDetails, activity: Activity, offerId: String) {
    if (productDetails.productType == ProductType.SUBS) {
        createRazorpaySubscription(activity, productDetails, offerId = offerId)
    } else {
        createRazorpayOrder(activity, productDetails, offerId = offerId)
    }
}
