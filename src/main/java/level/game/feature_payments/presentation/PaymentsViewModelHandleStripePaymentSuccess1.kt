/*
 * Verifies a completed Stripe purchase with the backend, then records it in the payment page
 * state. The page is marked as verifying and the coroutine waits. A JWT with no claims then goes
 * to the activity endpoint, and any user it returns updates the stored user data and the premium
 * end date shown. The early return, the normal path and the exception handler all finish the same
 * way: the product state becomes purchased and acknowledged, verifying is cleared, and the Stripe
 * processor is told of the success with the same token.
 */
package level.game.feature_payments.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import level.game.feature_payments.data.StripePaymentProcessor
import level.game.level_core.data.PaymentProcessor
import level.game.level_core.extensions.getDateAsYouWant

internal class PaymentsViewModelHandleStripePaymentSuccess1(
    private val viewModel: PaymentsViewModel,
    private val paymentToken: String
) {
    suspend fun invoke(it: CoroutineScope) {
        val gatewayResult: StripePaymentProcessor = viewModel.stripePaymentProcessor
        val premiumDate: MutableStateFlow<PaymentPageState> = viewModel._paymentPageState
        try {
            premiumDate.update { state ->
                state.copy(isVerifying = true)
            }
            // isVerifying stays true during this pause, so the page shows verification for at
            // least three seconds.
            delay(3000)
            val signJwt: String = viewModel.jwtBuilder.createJwt(emptyMap())
            val createdWithToken = viewModel.levelPaymentRepository.callAppActivity(signJwt)
            // Only the first status value carries the refreshed user; every other one just marks the purchase
            if (createdWithToken.status.ordinal != 0) {
                premiumDate.update { state ->
                    state.copy(
                        currentPaymentState = PaymentProcessor.ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED,
                        isVerifying = false
                    )
                }
                gatewayResult.handlePaymentSuccess(paymentToken)
                return
            }
            val configData = createdWithToken.data?.user
            var formattedDate = ""
            val date: String = configData?.premium_till ?: ""
            // An empty or missing premium_till skips formatting and leaves validTill as an empty
            // string; otherwise the full timestamp pattern is tried, then a bare yyyy-MM-dd date,
            // and the raw text is kept if neither parses.
            if (date.length > 0) {
                formattedDate = getDateAsYouWant(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy/MM/dd")
                    ?: getDateAsYouWant(date, "yyyy-MM-dd", "yyyy/MM/dd")
                    ?: date
            }
            // Only a user with a non-empty uuid is saved.
            if (configData != null && !configData.uuid.isNullOrEmpty()) {
                viewModel.userDataRepository.updateData(configData)
            }
            premiumDate.update { state ->
                state.copy(
                    currentPaymentState = PaymentProcessor.ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED,
                    validTill = formattedDate,
                    isVerifying = false
                )
            }
            gatewayResult.handlePaymentSuccess(paymentToken)
        } catch (e: Exception) {
            premiumDate.update { state ->
                state.copy(
                    currentPaymentState = PaymentProcessor.ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED,
                    isVerifying = false
                )
            }
            gatewayResult.handlePaymentSuccess(paymentToken)
        }
    }
}
