/*
 * Stores the given streak day as the last day the streak motivation was shown.
 */
package level.game.feature_today.presentation.viewmodels

fun markStreakMotivationShown(viewModel: TodayViewModel, streakDay: Int) {
    viewModel.preferencesManager.streakMotivationLastDayShown = streakDay
}
