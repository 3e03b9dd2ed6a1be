package level.game.feature_profile.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import level.game.feature_sleep.presentation.ForwardingCallback
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getSafeBackStackEntry

/**
 * Destination content for the streak and league screen. The three rank lists, selected index and
 * tab are passed through unchanged, so they stay fixed for the life of this instance.
 */
class StreakAndLeagueNavigation(
    val navController: NavHostController,
    val firstList: List<UserLeaguesRankList>,
    val secondList: List<UserLeaguesRankList>,
    val thirdList: List<UserLeaguesRankList>,
    val selectedIndex: Int,
    val selectedTab: Int,
    val eventHelper: EventHelper,
    val isEnabled: Boolean,
    val sleepScreenState: ForwardingCallback
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The view model is shared with the parent graph's entry when there is one
        val navGraphRoute = backStackEntry.destination.parent?.route
        // Scoping the view model to the parent graph's entry lets screens in the same graph share
        // one ProfileViewModel. A destination with no parent route gets its own.
        val profileViewModel: ProfileViewModel = if (navGraphRoute == null) {
            hiltViewModel()
        } else {
            // Keyed on the entry, so the parent lookup runs once per entry rather than on every
            // recomposition.
            val parentEntry = remember(backStackEntry) {
                navController.getSafeBackStackEntry(navGraphRoute)
            }
            // If the parent entry is not on the back stack, this falls back to a view model scoped
            // to this entry. Its state is then not shared with sibling screens.
            parentEntry?.let { hiltViewModel<ProfileViewModel>(it) } ?: hiltViewModel()
        }
        val state = profileViewModel.readOnlyState.collectAsState()
        // showBonusXpPopup is read from the typed route arguments of this entry, not from view
        // model state.
        val screen: Screens.StreakAndLeagueScreen = backStackEntry.toRoute<Screens.StreakAndLeagueScreen>()
        // rememberSaveable keeps the flag across recreation. Once it is true, the effect below
        // does nothing again.
        var streakUpdateHandled by rememberSaveable { mutableStateOf(false) }
        LaunchedEffect(streakUpdateHandled) {
            if (!streakUpdateHandled) {
                streakUpdateHandled = true
            }
        }
        StreakAndLeague(
            uiState = state.value,
            onEvent = remember(
                profileViewModel
            ) {
                // Remembering the bound reference keeps the same function instance across
                // recompositions, so StreakAndLeague is not handed a new lambda each time.
                profileViewModel::onEvent
            },
            navigateToUserStream = remember(navController) {
                // Each handler is rebuilt only when the dependencies it is keyed on change.
                NavigationActionLambda(
                    navController,
                    4
                )
            },
            firstList = firstList,
            secondList = secondList,
            thirdList = thirdList,
            selectedIndex = selectedIndex,
            selectedTab = selectedTab,
            eventHelper = eventHelper,
            navigateToRule = remember(eventHelper, navController) {
                ProfileNavigationHandler(
                    eventHelper,
                    navController,
                    2
                )
            },
            profileMenuClick = remember(eventHelper, navController) {
                ProfileMenuClickHandler(
                    eventHelper,
                    navController,
                    0
                )
            },
            navigateToLeagueIntro = remember(eventHelper, navController) {
                ProfileNavigationHandler(
                    eventHelper,
                    navController,
                    3
                )
            },
            navigateToHowWorks = remember(eventHelper, navController) {
                ProfileMenuClickHandler(
                    eventHelper,
                    navController,
                    1
                )
            },
            isEnabled = isEnabled,
            navigateToSleepDuration = remember(sleepScreenState) {
                SleepDurationAction(
                    sleepScreenState,
                    1
                )
            },
            navigateToLeagueDetail = remember(navController) {
                NavigationActionLambda(
                    navController,
                    5
                )
            },
            hasSeenLeagueIntro = profileViewModel.dataPreferencesManager.isLeagueIntroShown(),
            showBonusXpPopup = screen.showBonusXpPopup
        )
    }
}
