/*
 * Navigates to the astro area for a report id. When the onboarding-done preference is set it opens
 * the astro main screen with that id and 0, otherwise onboarding. The mode only changes which
 * numbered navigation callback is passed: mode 0 uses 1 for both screens, and any other mode uses
 * 18 for the main screen and 19 for onboarding.
 */
package level.game

import androidx.navigation.NavHostController
import level.game.level_core.constants.Screens
import level.game.level_core.extensions.safeNavigate

class AstroNavigationHandler(
    @JvmField val activity: MainActivity,
    @JvmField val navController: NavHostController,
    @JvmField val mode: Int
) : Function1<String, Unit> {
    override operator fun invoke(reportId: String) {
        when(mode){
            0->{
                navController.safeNavigate(
                    if (activity.homeViewModel.dataPreferencesManager.astroOnboardingDone) {
                        Screens.AstroMainScreen(reportId,0)
                    } else {
                        // The report id is dropped on this path, so onboarding opens without it.
                        Screens.AstroOnboarding()
                    },
                    AstroNavCallback(1)
                )
            }
            else ->{
                if (activity.homeViewModel.dataPreferencesManager.astroOnboardingDone) {
                    navController.safeNavigate(
                        Screens.AstroMainScreen(reportId,0),
                        AstroNavCallback(18)
                    )
                } else {
                    navController.safeNavigate(
                        Screens.AstroOnboarding(),
                        AstroNavCallback(19)
                    )
                }
            }
        }
    }
}
