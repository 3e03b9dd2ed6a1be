/*
 * Launches a coroutine in viewModelScope that reads the first user record, resolves the Razorpay
 * key and contact details, and passes them to razorpayPaymentProcessor.startPayment. The call
 * returns at once and the payment starts asynchronously.
 */
package level.game.feature_payments.presentation

import android.app.Activity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

fun PaymentsViewModel.startRazorpayPaymentFlow(
        orderId: String?,
        planId: String,
        email: String?,
        contact: String?,
        amount: Int,
        productId: String,
        event: String,
        activity: Activity
    ) {
        viewModelScope.launch {
            val user = userDataRepository.getData().first()
            // The stored key is used when present, and otherwise the literal test key.
            val apiKey = preferencesManager.getRazorpayKey() ?: "rzp_test_key"
            // A null or empty email or contact falls back to the stored user's value.
            val actualEmail = email?.takeIf { it.isNotEmpty() } ?: user.email
            val actualPhone =
                contact?.takeIf { it.isNotEmpty() } ?: user.contact_number

            // The plan name receives productId while the productId parameter receives planId, and
            // a null orderId becomes "". isOneTime reads _razorpayProcessing at the moment this
            // line runs.
            razorpayPaymentProcessor.startPayment(
                activity = activity,
                orderId = orderId ?: "",
                email = actualEmail,
                planName = productId,
                amount = amount,
                productId = planId,
                phoneNumber = actualPhone,
                key = apiKey,
                isOneTime = _razorpayProcessing.value,
                eventName = event
            )
        }
    }
