/*
 * Reloads user stats on the view model first, then runs the caller's close callback.
 */
package level.game.feature_my_subscription

import level.game.feature_my_subscription.viewmodels.MySubscriptionViewModel

fun closeCancelSubscriptionScreenAndRefreshUserDetailsActions(
    onClose: () -> Unit,
    viewModel: MySubscriptionViewModel
) = {
    viewModel.loadUserStats()
    onClose.invoke()
}
