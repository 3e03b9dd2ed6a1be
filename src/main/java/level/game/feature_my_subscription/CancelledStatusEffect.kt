/*
 * Calls updateCancelledStatus on the view model every time it runs, with no check first.
 */
package level.game.feature_my_subscription

import level.game.feature_my_subscription.viewmodels.MySubscriptionViewModel

fun CancelledStatusEffect(viewModel: MySubscriptionViewModel) {
    viewModel.updateCancelledStatus()
}
