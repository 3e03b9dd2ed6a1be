/*
 * Fetches FAQs with a JWT built from a platform_type claim and, on success, stores the result in
 * both the payment page state and the upsell payment page state.
 */
package level.game.feature_payments.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

class FaqLoader(private val viewModel: PaymentsViewModel) {

    suspend operator fun invoke(){
        // This map is the only claim set passed to createJwt.
        val parameters = mapOf("platform_type" to "1")
        val jwt = viewModel.jwtBuilder.createJwt(claims = parameters)
        val faqsResource =
            viewModel.levelPaymentRepository.getFaq(jwtToken = jwt, )
        // Any status other than SUCCESS leaves both states with their previous faqs.
        when (faqsResource.status) {
            Status.SUCCESS -> {
                val faqsData =
                    faqsResource.data
                viewModel._paymentPageState.update { state ->
                    state.copy(
                        faqs = faqsData,
                    )
                }
                // The same data goes to the upsell state so both pages hold identical FAQs.
                viewModel._upsellPaymentPageState.update { state ->
                    state.copy(
                        faqs = faqsData,
                    )
                }

            }

            else -> {

            }
        }
    }
}
