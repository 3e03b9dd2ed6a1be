/*
 * Stores the deep link's UTM source and onboarding-skip flag in preferences for later reads.
 */
package level.game.ui

internal fun deepLinkUtmWork(
    viewModel: HomeViewModel,
    utmSource: String,
    isOnboardingSkipped: Boolean
) {
    viewModel.dataPreferencesManager.utmSource = utmSource
    viewModel.dataPreferencesManager.skipOnboarding = isOnboardingSkipped
}
