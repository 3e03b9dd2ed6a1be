/*
 * Asks the payment API for a student plan link and shows the outcome in the page state. The
 * linking flag is set before the request and cleared afterwards on every path. The result is
 * either a link URL with no message, or no URL with a failure message.
 */
package level.game.feature_payments.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class PaymentsViewModelLinkStudentPlan1(
    private val viewModel: PaymentsViewModel
) {
    suspend fun invoke(c: CoroutineScope) {
        var linkUrl: kotlin.String? = null
        val linkedPlan: MutableStateFlow<PaymentPageState> = viewModel._paymentPageState
        linkedPlan.update { state ->
            state.copy(isStudentPlanLinking = true)
        }
        try {
            val data = mapOf("platform_type" to "1")
            val jwtToken = viewModel.jwtBuilder.createJwt(data)
            val response = viewModel.paymentApiService.linkStudentPlan(jwtToken)

            // A link counts only when the response exists, has a URL and reports success; any
            // other response, or any exception, leaves linkUrl null.
            if (response != null && response.linkUrl != null && response.success) {
                linkUrl = response.linkUrl
            } else {
                linkUrl = null
                if (linkUrl == null) {
                    response.toString()
                }
            }
        } catch (e: Exception) {
            linkUrl = null
        }

        linkedPlan.update { state ->
            state.copy(
                isStudentPlanLinking = false,
                studentPlanLinkMessage = if (linkUrl == null) "Failed to link student plan" else null,
                studentPlanLinkUrl = linkUrl
            )
        }
    }
}
