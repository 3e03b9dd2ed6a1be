/*
 * Verifies a finished Razorpay checkout with the backend and writes the result into
 * paymentPageState. It reads the current user once and builds a JWT with an empty claim map. It
 * then calls the subscription endpoint when razorpayProcessing is true and a subscription id
 * exists, or the order endpoint when an orderId exists. On success it saves premiumTill to the
 * user repository and marks the product purchased. Every other outcome, including an exception,
 * sets PAYMENT_FAILED with a message.
 */
package level.game.feature_payments.presentation

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import level.game.feature_payments.domain.RazorpayVerifyPaymentRequest
import level.game.feature_payments.domain.RazorpayVerifySubscriptionRequest
import level.game.level_core.data.PaymentProcessor

/**
 * Verifies Razorpay payment after successful payment
 */
private suspend fun PaymentsViewModel.verifyRazorpayPayment(
    razorpaySubscriptionId: String?,
    razorpayPaymentId: String?,
    razorpaySignature: String?,
    productId: String?,
    orderId: String?
) {
    // Any Exception from the repository, the JWT builder or either API call is caught below, so
    // the page ends in PAYMENT_FAILED instead of the exception escaping.
    try {
        val user = userDataRepository.getData().first()
        val token = jwtBuilder.createJwt(emptyMap())
        val isRegularSubscription = razorpayProcessing.value

        // The payer email uses the user's email when it is non-empty, otherwise pendingProductId,
        // otherwise an empty string.
        val payerEmail = user.email?.takeIf { it.isNotEmpty() } ?: pendingProductId ?: ""

        // Both checks must pass. If the flag is true but razorpaySubscriptionId is null, control
        // moves on to the order branch when orderId is present.
        if (isRegularSubscription && razorpaySubscriptionId != null) {
            val request = RazorpayVerifySubscriptionRequest(
                razorpaySubscriptionId = razorpaySubscriptionId,
                razorpayPaymentId = razorpayPaymentId,
                razorpaySignature = razorpaySignature,
                uuid = user.uuid,
                selectedProductId = getPlanId(productId),
                payeremailid = payerEmail
            )

            val response = paymentApiService.verifyRazorpaySubscription(token, request)
            // A null response and success == false are both treated as a failed verification.
            if (response?.success == true) {
                // The top-level premiumTill wins. For example, if premiumTill is null and
                // subscriptionDetails.validTill is set, validTill is used. If both are absent, the
                // date is an empty string.
                val premiumTill = response.premiumTill ?: response.subscriptionDetails?.validTill ?: ""

                userDataRepository.updateData(user.copy(premiumTill = premiumTill))
                response.subscriptionDetails?.let {
                    // The active subscription id is stored only when the response carries
                    // subscriptionDetails.
                    preferencesManager.setActiveSubscriptionId(it.subscriptionId)
                }

                paymentPageState.update { it.copy(premiumTill = premiumTill, validTill = premiumTill) }
                // This is a separate update that runs after the dates are written, so the
                // purchased state is set after premiumTill and validTill.
                paymentPageState.update {
                    it.copy(
                        productState = PaymentProcessor.ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED,
                        paymentId = razorpayPaymentId
                    )
                }
            } else {
                paymentPageState.update {
                    it.copy(
                        productState = PaymentProcessor.ProductState.PAYMENT_FAILED,
                        errorMessage = "Payment verification failed. Please contact support."
                    )
                }
            }
        } else if (orderId != null) {
            // Unlike the subscription request, this one sends productId as given, without
            // getPlanId, and sends no payer email.
            val request = RazorpayVerifyPaymentRequest(
                razorpayOrderId = orderId,
                razorpayPaymentId = razorpayPaymentId,
                razorpaySignature = razorpaySignature,
                uuid = user.uuid,
                selectedProductId = productId
            )

            val response = paymentApiService.verifyRazorpayPayment(token, request)
            if (response?.success == true) {
                val premiumTill = response.premiumTill ?: response.subscriptionDetails?.validTill ?: ""

                userDataRepository.updateData(user.copy(premiumTill = premiumTill))

                paymentPageState.update { it.copy(premiumTill = premiumTill, validTill = premiumTill) }
                paymentPageState.update {
                    it.copy(
                        productState = PaymentProcessor.ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED,
                        paymentId = razorpayPaymentId
                    )
                }
            } else {
                paymentPageState.update {
                    it.copy(
                        productState = PaymentProcessor.ProductState.PAYMENT_FAILED,
                        errorMessage = "Payment verification failed. Please contact support."
                    )
                }
            }
        } else {
            // This branch runs when neither a usable subscription id nor an orderId is available,
            // so there is nothing to verify.
            paymentPageState.update {
                it.copy(
                    productState = PaymentProcessor.ProductState.PAYMENT_FAILED,
                    errorMessage = "Payment processing error. Please try again."
                )
            }
        }
    } catch (e: Exception) {
        // A null exception message is rendered by the string template as the text "null".
        paymentPageState.update {
            it.copy(
                productState = PaymentProcessor.ProductState.PAYMENT_FAILED,
                errorMessage = "Payment verification error: ${e.message}"
            )
        }
    }
}
