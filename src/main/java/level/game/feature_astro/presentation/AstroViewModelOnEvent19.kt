/*
 * Handles a report purchase request by choosing between Google Play billing and a Razorpay
 * checkout. On the Google Play path it refreshes purchases and reads the product state. An already
 * purchased and acknowledged product is unlocked at once through an UnlockReport event; otherwise
 * the billing flow is launched and click and saved-product tasks start. On the Razorpay path it
 * stores the pending report details, resets Razorpay state, creates an order through the payment
 * API and opens the Razorpay SDK with the returned order id. Several failures set
 * currentPaymentState to PAYMENT_FAILED in the shared state flow.
 */
package level.game.feature_astro.presentation

import android.app.Activity
import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_astro.events.AstroEvents.BuyReport
import level.game.feature_astro.events.AstroEvents.UnlockReport
import level.game.feature_payments.domain.RazorpayCheckoutRequest
import level.game.level_core.data.PaymentProcessor.ProductState

/**
 * The scope parameter is used only to launch the follow-up tasks after the billing flow starts, so
 * those tasks do not hold up this call.
 */
internal suspend fun AstroViewModel.onEventBuyReport(scope: CoroutineScope, event: BuyReport) {
    val paymentProcessor = this.paymentProcessor
    val _stateFlow = this._stateFlow
    try {
        val productId = event.productId
        if (event.useGooglePlay) {
            paymentProcessor.refreshPurchases()
            // The fixed 500 ms pause sits between the refresh request and the state read, so the
            // read comes after the refresh.
            delay(500)
            val productState =
                paymentProcessor.getProductState(productId)?.first()
            if (productState == ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED) {
                markReportUnlocked(this@onEventBuyReport, event.reportId)
                onEvent(UnlockReport(event.reportId, AstroEventInvoker(event, 0)))
            } else {
                // Billing needs product details: when the flow is null or emits nothing, the state
                // becomes PAYMENT_FAILED and the function returns before launching billing.
                val productDetailsState =
                    paymentProcessor.getProductDetails(productId)?.firstOrNull()
                        ?: run {
                            _stateFlow.update {
                                it.copy(
                                    currentPaymentState = ProductState.PAYMENT_FAILED
                                )
                            }
                            return
                        }
                productDetailsState.a()
                val activity: Activity = event.activity
                // first() suspends until user data is emitted, and a null uuid is passed as an
                // empty string.
                val user = userRepo.data.first()
                paymentProcessor.launchBillingFlow(
                    activity,
                    productId,
                    userUuid = user.uuid ?: "",
                    isOneTimePurchase = true,
                    isGooglePlay = event.useGooglePlay
                )
                scope.launch {
                    launchReportClickEvents(this@onEventBuyReport, productId, event)
                }
                scope.launch {
                    // The inner launch runs in viewModelScope, so launchSavedProduct is tied to
                    // the view model rather than to the passed scope.
                    viewModelScope.launch {
                        launchSavedProduct(this@onEventBuyReport, productId)
                    }
                }
            }
        } else {
            // These fields are set before checkout so the pending purchase stays available after
            // this call returns.
            pendingReportId = event.reportId
            pendingProductId = event.productId
            pendingReportName = event.reportName
            selectedTab = event.reportPrice
            pendingAction = event.reportUnlocked

            razorpayPaymentProcessor.resetPaymentState()
            _stateFlow.update { it.copy(currentPaymentState = ProductState.PRODUCT_STATE_UNPURCHASED) }

            val activity = event.activity
            try {
                val amount = event.reportPrice
                // A zero or negative price fails before any token is built or network call is
                // made.
                if (amount <= 0) {
                    _stateFlow.update { it.copy(currentPaymentState = ProductState.PAYMENT_FAILED) }
                    return
                }

                // For example, a price of 499 becomes 49900.
                val amountInSmallest = amount * 100 // Razorpay expects amount in paise
                val token = jwtBuilder.createJwt(emptyMap())
                val currentUser = _stateFlow.value.currentUser

                val customer_name = currentUser?.name ?: ""
                val customer_email = currentUser?.email ?: ""
                val customer_phone_number = currentUser?.contact_number ?: ""
                val productName = event.reportName

                val req = RazorpayCheckoutRequest(
                    artist_name = productName,
                    total_price = amount.toString(),
                    customer_number = customer_phone_number,
                    customer_email = customer_email,
                    customer_name = customer_name
                )

                val response = paymentApiService.createRazorpayCheckout(token, req)
                // A null response or a null orderId leads to the PAYMENT_FAILED branch below.
                val sessionId = response?.orderId
                if (sessionId != null) {
                    // The Razorpay order id is kept in the stripeSessionId field of the state.
                    _stateFlow.update { it.copy(stripeSessionId = sessionId) }
                    val apiKey = dataPreferencesManager.razorpayKey

                    // For Android, open Razorpay in SDK
                    razorpayPaymentProcessor.startPayment(
                        activity,
                        sessionId,
                        amountInSmallest,
                        "INR",
                        productName,
                        "Payment for $productName",
                        currentUser?.email,
                        currentUser?.contact_number,
                        apiKey,
                        false
                    )

                    Log.d("AstroViewModel", "Razorpay SDK checkout launched!")
                } else {
                    _stateFlow.update { it.copy(currentPaymentState = ProductState.PAYMENT_FAILED) }
                }
            } catch (e: Exception) {
                e.message
                e.printStackTrace()
                // Exceptions during Razorpay setup are caught here and mark the payment as failed.
                _stateFlow.update { it.copy(currentPaymentState = ProductState.PAYMENT_FAILED) }
            }
        }
    } catch (e: Exception) {
        // Exceptions from the Google Play path end up here and are only logged, leaving
        // currentPaymentState unchanged.
        Log.i("Exceptiomnk", e.message.toString())
    }
}
