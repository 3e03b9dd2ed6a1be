/*
 * Reports onboarding completion to the revenue mapper, using the current epoch milliseconds.
 */
package level.game.feature_onboarding.presentation

internal suspend fun onboardingViewModelOnEvent242(viewModel: OnboardingViewModel) {
    viewModel.revenueMapper.onOnboardingCompleted(System.currentTimeMillis())
}
