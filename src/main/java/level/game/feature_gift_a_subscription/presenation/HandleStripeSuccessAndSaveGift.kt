/*
 * Turns a finished Stripe payment into a billing-library Purchase and saves it as a gift, then
 * clears the Stripe state. It reads stripePaymentId from the view model's shared _screenState and
 * builds the purchase JSON around it. It calls saveGiftData with a purchased state, then clears
 * stripeClientSecret and resets stripePaymentProcessor. Any failure other than cancellation sets
 * PAYMENT_FAILED instead.
 */
package level.game.feature_gift_a_subscription.presenation

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import level.game.level_core.data.PaymentProcessor
import org.json.JSONArray
import org.json.JSONObject

internal suspend fun GiftSubscriptionViewModel.handleStripeSuccessAndSaveGift(productId: String) {
    try {
        // Waits three seconds first; being a suspend call, cancellation can end the work here
        // before anything is saved.
        delay(3000)

        // Build a purchase record for the Stripe payment
        val mockOrderId = "stripe_${System.currentTimeMillis()}"
        val purchaseJson = JSONObject()
        // With no stripePaymentId in state, orderId is "stripe_" plus the current epoch millis,
        // while purchaseToken and the signature below become empty.
        purchaseJson.put("orderId", _screenState.value.stripePaymentId ?: mockOrderId)
        purchaseJson.put("packageName", "level.game")
        purchaseJson.put("productIds", JSONArray(listOf(productId)))
        purchaseJson.put("purchaseTime", System.currentTimeMillis())
        purchaseJson.put("purchaseState", 1)
        purchaseJson.put("purchaseToken", _screenState.value.stripePaymentId ?: "")
        purchaseJson.put("quantity", 1)
        purchaseJson.put("acknowledged", true)
        val stripePurchase = Purchase(
            purchaseJson.toString(),
            _screenState.value.stripePaymentId ?: ""
        )

        // Save gift data
        saveGiftData(productId, stripePurchase, PaymentProcessor.ProductState.PRODUCT_STATE_PURCHASED)

        // Update UI state
        _screenState.update { currentState ->
            currentState.copy(stripeClientSecret = null)
        }

        // Reset Stripe processor
        stripePaymentProcessor.resetPaymentState()

    } catch (e: CancellationException) {
        // CancellationException is an Exception, so without this rethrow the catch below would
        // turn a cancelled coroutine into PAYMENT_FAILED.
        throw e
    } catch (e: Exception) {
        // Failures from building the JSON or Purchase or from saveGiftData all land here; the
        // processor is reset on both paths.
        _screenState.update { currentState ->
            currentState.copy(
                productState = PaymentProcessor.ProductState.PAYMENT_FAILED,
                stripeClientSecret = null
            )
        }
        stripePaymentProcessor.resetPaymentState()
    }
}
