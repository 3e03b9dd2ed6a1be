/*
 * Adds one to the stored notification-permission denial count, then republishes in the shared
 * state whether the prompt may still be asked.
 */
package level.game.feature_post_activity.presentation

internal final class PostActivityViewModelOnNotificationPermissionDenied1(
    private val viewModel: level.game.feature_post_activity.presentation.PostActivityViewModel
) {

    suspend fun invokeSuspend() {
        // The count is written before the state loop so that the flag below is computed from the
        // new value.
        this.viewModel.dataPreferencesManager.notificationPermissionDenialCount = (this.viewModel.dataPreferencesManager.notificationPermissionDenialCount + 1)
        val state = this.viewModel.stateFlow
        var prev: level.game.feature_post_activity.presentation.PostActivityState
        var new: level.game.feature_post_activity.presentation.PostActivityState
        // The prompt may be shown again until it has been denied twice
        do {
            prev = state.value
            // With a stored count of 0, the first denial gives 1 and the flag stays true; the
            // second gives 2 and it becomes false.
            new = prev.copy(canAskForNotificationPermission = (this.viewModel.dataPreferencesManager.notificationPermissionDenialCount < 2))
        } while (!state.compareAndSet(prev, new))
    }
}
