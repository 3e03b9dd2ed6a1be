/*
 * Shows the streak and league screen, sharing a ProfileViewModel with the parent navigation
 * graph's back-stack entry when that entry is found. On first composition it requests league and
 * Hall of Fame data once, plus profile data if none is loaded yet, guarded by a saveable flag. It
 * then passes the view model's state, the constructor's lists and values, and navigation callbacks
 * into StreakAndLeague. Each callback is remembered against navController, eventHelper or
 * sleepScreenState, so the screen gets stable instances across recompositions.
 */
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
import java.time.LocalDate
import level.game.feature_profile.events.ProfileEvents
import level.game.feature_sleep.presentation.ForwardingCallback
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getSafeBackStackEntry

/**
 * Every constructor value comes from the caller and is passed through as-is. firstList, secondList
 * and thirdList become the completed, already-frozen and to-freeze date lists, and selectedIndex
 * and selectedTab become promotions and demotions.
 */
class StreakAndLeagueNavigation(
    val navController: NavHostController,
    val firstList: List<String>,
    val secondList: List<String>,
    val thirdList: List<String>,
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
        val profileViewModel: ProfileViewModel = if (navGraphRoute == null) {
            hiltViewModel()
        } else {
            val parentEntry = remember(backStackEntry) {
                navController.getSafeBackStackEntry(navGraphRoute)
            }
            // If the parent entry is not found, the screen falls back to a view model scoped to
            // its own entry and does not see the shared profile state.
            parentEntry?.let { hiltViewModel<ProfileViewModel>(it) } ?: hiltViewModel()
        }
        val state = profileViewModel.readOnlyState.collectAsState()
        // toRoute decodes the entry's arguments into the typed StreakAndLeagueScreen route. Only
        // showBonusXpPopup is read from it.
        val screen: Screens.StreakAndLeagueScreen = backStackEntry.toRoute<Screens.StreakAndLeagueScreen>()
        // rememberSaveable keeps the flag across configuration changes and saved-state
        // restoration, so those do not repeat the loads.
        var streakUpdateHandled by rememberSaveable { mutableStateOf(false) }
        // Setting the flag to true changes this effect's key and restarts it on the next
        // recomposition. The restarted run sees true and does nothing, so the loads happen once
        // per saved state.
        LaunchedEffect(streakUpdateHandled) {
            if (!streakUpdateHandled) {
                streakUpdateHandled = true
                // The league standings and the Hall of Fame badge are this screen's own data; the
                // profile is loaded too when the screen is opened without the profile page.
                if (state.value.userDetails == null) profileViewModel.onEvent(ProfileEvents.LoadProfileData)
                // League and Hall of Fame data are requested on the first entry whether or not
                // they were loaded before.
                profileViewModel.onEvent(ProfileEvents.LoadLeagueData)
                profileViewModel.onEvent(ProfileEvents.LoadHallOfFame)
            }
        }
        StreakAndLeague(
            state = state.value,
            onEvent = remember(
                profileViewModel
            ) {
                profileViewModel::onEvent
            },
            onBack = remember(navController) {
                // Created once per navController and wrapped as a plain () -> Unit for onBack.
                // Index 4 goes to NavigationActionLambda unchanged.
                val action = NavigationActionLambda(navController, 4)
                val run: () -> Unit = { action.invoke() }
                run
            },
            activityCompletedDates = firstList,
            alreadyFrozen = secondList,
            datesToFreeze = thirdList,
            promotions = selectedIndex,
            demotions = selectedTab,
            eventHelper = eventHelper,
            navigateToProfileScreen = remember(eventHelper, navController) {
                ProfileNavigationHandler(
                    eventHelper,
                    navController,
                    2
                )
            },
            navigateToReminder = remember(eventHelper, navController) {
                ProfileMenuClickHandler(
                    eventHelper,
                    navController,
                    0
                )
            },
            navigateToHistory = remember(eventHelper, navController) {
                // The history handler takes the calendar day as a LocalDate.
                val handler = ProfileNavigationHandler(eventHelper, navController, 3)
                // The screen supplies the day as text. LocalDate.parse accepts only ISO yyyy-MM-dd
                // form and throws DateTimeParseException for anything else.
                val open: (String) -> Unit = { date -> handler(LocalDate.parse(date)) }
                open
            },
            navigateToHallOfFame = remember(eventHelper, navController) {
                ProfileMenuClickHandler(
                    eventHelper,
                    navController,
                    1
                )
            },
            startToolTips = isEnabled,
            appreciationViewed = remember(sleepScreenState) {
                // Re-created only when sleepScreenState changes. Each call passes 1 to it.
                val viewed: () -> Unit = { sleepScreenState(1) }
                viewed
            },
            navigateToHome = remember(navController) {
                // Same pattern as onBack, with index 5 for navigateToHome.
                val action = NavigationActionLambda(navController, 5)
                val run: () -> Unit = { action.invoke() }
                run
            },
            showSheet = profileViewModel.dataPreferencesManager.isLeagueIntroShown,
            showDialog = screen.showBonusXpPopup
        )
    }
}
