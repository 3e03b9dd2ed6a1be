/*
 * Adds one to the stored referral-permission denial count, then republishes in the shared state
 * whether the referral prompt may still be asked.
 */
package level.game.feature_post_activity.presentation

internal final class PostActivityViewModelOnReferralPermissionDenied1(
    private val viewModel: level.game.feature_post_activity.presentation.PostActivityViewModel
) {

    suspend fun invokeSuspend() {
        // Persisted first, because the state update below reads this counter back.
        this.viewModel.dataPreferencesManager.referralPermissionDenialCount = (this.viewModel.dataPreferencesManager.referralPermissionDenialCount + 1)
        val state = this.viewModel.stateFlow
        var prev: level.game.feature_post_activity.presentation.PostActivityState
        var new: level.game.feature_post_activity.presentation.PostActivityState
        // The prompt may be shown again until it has been denied twice
        do {
            prev = state.value
            // Starting from 0, the first denial leaves the flag true (count 1) and the second sets
            // it false (count 2).
            new = prev.copy(canAskForReferralPermission = (this.viewModel.dataPreferencesManager.referralPermissionDenialCount < 2))
        } while (!state.compareAndSet(prev, new))
    }
}
