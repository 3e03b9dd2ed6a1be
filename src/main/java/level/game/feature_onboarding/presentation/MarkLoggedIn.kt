/*
 * Persists the logged-in flag on the view model's preference manager and does nothing else.
 */
package level.game.feature_onboarding.presentation

/** Sets the logged-in preference. */
internal class MarkLoggedIn(private val viewModel: OnboardingViewModel) {
    suspend fun run() {
        viewModel.dataPreferencesManager.loggedInPref = true
    }
}
