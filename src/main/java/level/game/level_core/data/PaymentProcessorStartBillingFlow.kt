/*
 * Launches the Play Billing purchase flow from a prepared params builder, and only when an
 * activity is given; a null activity does nothing. An OK launch result emits true on
 * billingFlowInProcess, while any other response code only logs the library's debug message. The
 * subscription offer details are accepted but not read here.
 */
package level.game.level_core.data

import android.app.Activity
import android.content.ContentValues.TAG
import android.util.Log
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails

internal suspend fun PaymentProcessor.startBillingFlow(
    it: Activity?,
    offerDetails: ProductDetails.SubscriptionOfferDetails,
    productDetailsParamsList: BillingFlowParams.Builder
) {
    if (it != null) {
        productDetailsParamsList.build()
        val billingResult = billingClient.launchBillingFlow(
            it,
            productDetailsParamsList.build()
        )

        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage

        if (responseCode == BillingResponseCode.OK) {
            billingFlowInProcess.emit(true)
        } else {
            Log.e(TAG, "Billing failed: + $debugMessage")
        }
    }
}
