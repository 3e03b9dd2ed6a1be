/*
 * Registers six type-safe destinations when invoked with a NavGraphBuilder: profile main, streak
 * and league, edit, verify, delete and delete reason. Each destination reads the constructor
 * values captured when this builder was created. Changed values therefore need a new builder and a
 * fresh invoke. Each composable lambda builds its destination object and runs it straight away
 * with the destination's scope and back stack entry.
 */
package level.game.feature_profile.presentation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.compose.runtime.currentComposer
import androidx.navigation.compose.composable
import level.game.feature_sleep.presentation.ForwardingCallback
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper

class ProfileNavGraphBuilder(
    private val navController: NavHostController,
    private val eventHelper: EventHelper,
    private val tutorialState: Float,
    private val onEvent: (String) -> kotlin.Unit,
    private val showSleepDialog: Boolean,
    private val activeTutorial: Int,
    private val userList: ForwardingCallback,
    private val sleepContentState: Boolean,
    private val popularList: List<String>,
    private val popularBadges: List<String>,
    private val engagementList: List<String>,
    private val openTab: Int,
    private val showVersionDialog: Int,
    private val versionState: Boolean,
) : (NavGraphBuilder) -> kotlin.Unit {
    override fun invoke(graph: NavGraphBuilder) {
        graph.composable<Screens.ProfileMainScreen> {
            // ProfileComposableDestination receives the composable's scope and entry along with
            // currentComposer and 0. It gets the profile, tutorial and sleep values; the streak
            // screen does not receive these.
            ProfileComposableDestination(
                navController, eventHelper, tutorialState, onEvent,
                showSleepDialog, activeTutorial, userList, sleepContentState
            ).invoke(this, it, currentComposer, 0)
        }

        graph.composable<Screens.StreakAndLeagueScreen> {
            // The streak and league screen shares navController, eventHelper and userList with the
            // main profile screen, plus its own list, tab and version values.
            StreakAndLeagueNavigation(
                navController, popularList, popularBadges, engagementList,
                openTab, showVersionDialog, eventHelper, versionState, userList
            )(this, it)
        }

        graph.composable<Screens.ProfileEditScreen> {
            // The edit, verify and delete-reason routes share ProfileDestinations and differ only
            // by the index passed: 0, 1 and 2 respectively.
            ProfileDestinations(navController, 0)(this, it)
        }
        graph.composable<Screens.ProfileVerifyScreen> {
            ProfileDestinations(navController, 1)(this, it)
        }
        graph.composable<Screens.ProfileDeleteScreen> {
            // Only the delete screen uses ProfileRouteContent, which takes eventHelper but not the
            // scope or back stack entry.
            ProfileRouteContent(navController, eventHelper)
        }
        graph.composable<Screens.DeleteAccountReason> {
            ProfileDestinations(navController, 2)(this, it)
        }
    }
}
