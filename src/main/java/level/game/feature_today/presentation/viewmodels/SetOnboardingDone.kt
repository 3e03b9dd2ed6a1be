/*
 * Writes the given flag to the preferences manager's astroOnboardingDone setting.
 */
package level.game.feature_today.presentation.viewmodels

fun setOnboardingDone(viewModel: TodayViewModel, isDone: Boolean) {
    viewModel.preferencesManager.astroOnboardingDone = isDone
}
