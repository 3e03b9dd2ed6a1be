/*
 * Seeds the astro screen state at start-up and then starts reminder scheduling in the caller's
 * scope. It reads the onboarding-done, aspects-seen and billing-info flags from the preferences
 * manager and fills in three fixed onboarding pages. The reminder time is formatted from the
 * current clock before the state update, so the scheduler gets the time at which init ran.
 */
package level.game.feature_astro.presentation

import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_astro.data.AstroOnboardingOnb
import level.game.level_core.extensions.getFormattedReminderTime

class AstroOnboardingInit(private val viewModel: AstroViewModel) {
    operator fun invoke(scope:CoroutineScope) {
        val calendar = Calendar.getInstance()
        val formattedTime = calendar.getFormattedReminderTime()
        // The flags are copied once here, so later preference changes do not reach this state.
        // canShowReports mirrors the aspects-seen preference.
        viewModel._stateFlow.update { it.copy(
            astroOnboardingDone = viewModel.dataPreferencesManager.astroOnboardingDone,
            astroOnboardingPage = listOf(
                AstroOnboardingOnb(
                    0,
                    backgroundUrl = "https://cdn.example/astro_onb_1.png",
                    title = "",
                    description = "Find clarity in life with personalized astrology insights, every day."
                ),
                AstroOnboardingOnb(
                    1,
                    backgroundUrl = "https://cdn.example/astro_onb_2.png",
                    title = "Your Personal Astro Roadmap, Every Day",
                    description = "Know what to expect each day—love, career, and more")
                ,AstroOnboardingOnb(
                    2,
                    backgroundUrl = "https://cdn.example/astro_onb_3.png",
                    title = "Solutions, Not Just Predictions",
                    description = "Feeling overwhelmed or stuck? Let's find the right meditation or ritual to help you reset"
                ),
            ),
            canShowReports = viewModel.dataPreferencesManager.astroAspectsSeen,
            hasShownAlternateBillingInfo = viewModel.dataPreferencesManager.alternateBillingInfoShown
        ) }
        // The scheduler is launched so that invoke returns without waiting for its collection to
        // finish.
        scope.launch { AstroReminderScheduler(viewModel, formattedTime).invoke() }
    }
}
