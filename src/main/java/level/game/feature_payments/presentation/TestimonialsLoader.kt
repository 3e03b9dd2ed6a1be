/*
 * Fetches testimonials with a JWT built from a platform_type claim and, on success, writes them
 * into the payment page state only, leaving the upsell state untouched.
 */
package level.game.feature_payments.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

class TestimonialsLoader(private val viewModel: PaymentsViewModel) {

    suspend operator fun invoke(
    ){
        val parameters = mapOf(
            "platform_type" to "1"
        )
        val jwt = viewModel.jwtBuilder.createJwt(claims = parameters)
        // Suspends until the repository returns a resource whose status decides whether state
        // changes.
        val getTestimonialsResource = viewModel.levelPaymentRepository.getTestimonials(jwtToken = jwt)
        // Any status other than SUCCESS keeps the previous testimonials.
        when (getTestimonialsResource.status) {
            Status.SUCCESS -> {
                // A success with null data stores an empty list instead of null.
                viewModel._paymentPageState.update { state ->
                    state.copy(
                        testimonials = getTestimonialsResource.data ?: listOf(),
                    )
                }
            }

            else -> {
            }
        }
    }
}
