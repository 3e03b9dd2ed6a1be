/*
 * Turns one navigation request into an analytics page visit plus a navigation call, and kind sets
 * the argument type. Kinds 0 and 1 take a Screens route. Kind 2 takes a string used to build a
 * hall-of-fame profile screen. Any other kind takes a LocalDate for the history screen. Kind 1,
 * which ProfileComposableDestination uses, tags each known destination with the You Section or
 * Insight source before navigating.
 */
package level.game.feature_profile.presentation

import androidx.navigation.NavHostController
import java.time.LocalDate
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate

class ProfileNavigationHandler(
    private val eventHelper: EventHelper,
    private val navController: NavHostController,
    private val kind: Int,
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val route = p1 as Screens
                // Only the delete-account-reason route is logged here, but every kind 0 route is
                // still navigated to.
                if (route == Screens.DeleteAccountReason) {
                    eventHelper.pageVisitEvent("Delete Account Reason", "Delete Account")
                }
                navController.safeNavigate(route)
            }

            1 -> {
                val route = p1 as Screens
                // when matches by equals, so parameterised routes are logged only for these exact
                // arguments. StreakAndLeagueScreen(true) and StreakAndLeagueScreen(false) get
                // different page names. Unmatched routes navigate without an event.
                when (route) {
                    Screens.ReferralScreen(false) -> {
                        eventHelper.pageVisitEvent("Referral", "You Section")
                    }

                    Screens.ProfileEditScreen -> {
                        eventHelper.pageVisitEvent("Edit Profile", "You Section")
                    }

                    Screens.ProfileDeleteScreen -> {
                        eventHelper.pageVisitEvent("Delete Account", "You Section")
                    }

                    Screens.SettingsScreen -> {
                        eventHelper.pageVisitEvent("Settings", "You Section")
                    }

                    Screens.StreakAndLeagueScreen(true) -> {
                        eventHelper.pageVisitEvent("My Activity", "You Section")
                    }

                    Screens.StreakAndLeagueScreen(false) -> {
                        eventHelper.pageVisitEvent("Leagues", "You Section")
                    }

                    Screens.HistoryScreen() -> {
                        eventHelper.pageVisitEvent("My History", "Insight")
                    }

                    else -> {}
                }
                navController.safeNavigate(route)
            }

            2 ->{
                val event = p1 as String
                eventHelper.pageVisitEvent(
                    "Other User's Profile",
                    "Leagues",
                    "League LeaderBoard"
                )
                val screen = Screens.HallOfFameProfileScreen(event)
                navController.safeNavigate(screen)
            }

            else -> {
                // LocalDate.toString gives ISO yyyy-MM-dd text, which becomes the history screen
                // argument.
                val route = p1 as LocalDate
                eventHelper.pageVisitEvent("History", "My Activity")
                navController.safeNavigate(
                        Screens.HistoryScreen(route.toString())
                    )
            }
        }
    }
}
