/*
 * Adds one to the stored notification-permission denial count on each call.
 */
package level.game.feature_today.presentation.viewmodels

fun onNotificationPermissionDenied(viewModel: TodayViewModel) {
    viewModel.preferencesManager.notificationPermissionDenialCount += 1
}
