/*
 * Starts testimonial loading, then user-stats loading, on every call and in that order.
 */
package level.game.feature_my_subscription

import level.game.feature_my_subscription.viewmodels.MySubscriptionViewModel

fun LoadSubscriptionDataEffect(viewModel: MySubscriptionViewModel) {
    viewModel.loadTestimonials()
    viewModel.loadUserStats()
}
