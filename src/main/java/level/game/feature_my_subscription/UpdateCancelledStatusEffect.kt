/*
 * Runs the view model's updateCancelledStatus on every call, just as CancelledStatusEffect does.
 */
package level.game.feature_my_subscription

import level.game.feature_my_subscription.viewmodels.MySubscriptionViewModel

fun UpdateCancelledStatusEffect(viewModel: MySubscriptionViewModel) {
    viewModel.updateCancelledStatus()
}
