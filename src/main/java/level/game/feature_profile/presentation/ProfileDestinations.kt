/*
 * Renders one of three profile screens chosen by screenIndex: 0 the edit screen, 1 the contact
 * verification screen, and any other value the delete-account reason screen. Each branch resolves
 * a ProfileViewModel scoped to the parent navigation graph's back-stack entry when the destination
 * has a parent route and that entry is found, and otherwise to the current entry. This lets the
 * screens of one graph share a single view model and its state. Each branch then collects
 * readOnlyState and passes its current value to the screen, along with an onEvent that forwards to
 * the view model and callbacks that pop or navigate on navController.
 */
package level.game.feature_profile.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.ui.platform.LocalContext
import level.game.feature_profile.events.ProfileEvents
import level.game.feature_profile.events.ProfileState
import level.game.level_core.extensions.getSafeBackStackEntry
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

/**
 * Holds the controller and a fixed screen index, and is called as destination content with the
 * AnimatedContentScope and back-stack entry that the nav host supplies.
 */
class ProfileDestinations(
    val navController: NavHostController,
    val screenIndex: Int
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        when(screenIndex) {
            0 -> {
                // The view model is shared with the parent graph's entry when there is one
                val navGraphRoute = navBackStackEntry.destination.parent?.route
                // With no parent route, hiltViewModel() scopes the view model to this destination
                // alone, so its state is not shared with sibling screens.
                val profileViewModel: ProfileViewModel = if (navGraphRoute == null) {
                    hiltViewModel()
                } else {
                    // Keyed on navBackStackEntry, so the parent lookup runs once per entry rather
                    // than on every recomposition.
                    val parentEntry = remember(navBackStackEntry) {
                        navController.getSafeBackStackEntry(navGraphRoute)
                    }
                    // hiltViewModel(it) ties the view model to the parent entry's store, so it
                    // lives as long as that graph entry stays on the back stack. If the lookup
                    // returns null, the screen falls back to its own view model.
                    parentEntry?.let { hiltViewModel<ProfileViewModel>(it) } ?: hiltViewModel()
                }
                // collectAsState recomposes this branch whenever readOnlyState emits, and
                // uiState.value is read fresh on each pass.
                val uiState = profileViewModel.readOnlyState.collectAsState()
                ProfileEditScreen(
                    uiState = uiState.value,
                    navigateToAddCountry =
                        remember(navController) {
                            // Remembered per navController, so the edit screen receives the same
                            // callback instance across recompositions. Index 2 is handed to
                            // NavigationActionLambda unchanged.
                            NavigationActionLambda(
                                navController,
                                2
                            )
                        },
                    onEvent = remember(profileViewModel) {profileViewModel::onEvent},
                    onNavigateRestoreState = remember(navController) {
                        { navController.safePopBackStack(); Unit }
                    },
                    onNavigate = remember(navController) { { route: Any -> navController.safeNavigate(route) } })
            }
            // On success, onAction runs the NavigationActionLambda built with index 3. onBack pops
            // the back stack.
            1 -> {
                val navGraphRoute = navBackStackEntry.destination.parent?.route
                val profileViewModel: ProfileViewModel = if (navGraphRoute == null) {
                    hiltViewModel()
                } else {
                    val parentEntry = remember(navBackStackEntry) {
                        navController.getSafeBackStackEntry(navGraphRoute)
                    }
                    parentEntry?.let { hiltViewModel<ProfileViewModel>(it) } ?: hiltViewModel()
                }
                val uiState = profileViewModel.readOnlyState.collectAsState()
                // The action is created once per navController, while the onAction wrapper below
                // is a new lambda on each recomposition.
                val onNavigateSuccess = remember(navController) { NavigationActionLambda(navController, 3) }
                ProfileVerifyContactScreen(
                    state = uiState.value,
                    onEvent = remember(profileViewModel) {profileViewModel::onEvent},
                    onAction = { onNavigateSuccess.invoke() },
                    onBack = remember(navController) {
                        { navController.safePopBackStack(); Unit }
                    })
            }
            else -> {
                val navGraphRoute = navBackStackEntry.destination.parent?.route
                val profileViewModel: ProfileViewModel = if (navGraphRoute == null) {
                    hiltViewModel()
                } else {
                    val parentEntry = remember(navBackStackEntry) {
                        navController.getSafeBackStackEntry(navGraphRoute)
                    }
                    parentEntry?.let { hiltViewModel<ProfileViewModel>(it) } ?: hiltViewModel()
                }
                val uiState = profileViewModel.readOnlyState.collectAsState()
                // A LaunchedEffect inside an if is only in composition while userDetails is null.
                // Once the details arrive, the effect leaves composition and is cancelled if it is
                // still running.
                if (uiState.value.userDetails == null) {
                    LaunchedEffect(Unit) {
                        profileViewModel.onEvent(ProfileEvents.LoadProfileData)
                    }
                }
                // Keyed on Unit, so both loads run once when this branch enters composition and
                // not on recomposition. Profile data is requested before the subscription.
                LaunchedEffect(Unit) {
                    profileViewModel.onEvent(ProfileEvents.LoadProfileData)
                    profileViewModel.onEvent(ProfileEvents.LoadSubscription)
                }
                // Captured by the onEvent lambda and passed to DeleteAccount. Because it is also a
                // remember key, a new context yields a new lambda.
                val context = LocalContext.current

                // Any other value type reaching onEvent matches neither case and is ignored.
                DeleteAccountReason(
                    // The screen reports the picked reason (a String) and, on Delete, its state.
                    onEvent = remember(profileViewModel, context) {
                        { value: Any ->
                            when (value) {
                                is String -> profileViewModel.onEvent(ProfileEvents.OnReasonSelected(value))
                                is ProfileState -> profileViewModel.onEvent(ProfileEvents.DeleteAccount(context))
                            }
                        }
                    },
                    state = uiState.value,
                    onBack = remember(navController) {
                        { navController.safePopBackStack(); Unit }
                    },
                    // Once logged out the screen opens onboarding.
                    onNavigate = remember(navController) { { route: Any -> navController.safeNavigate(route) } },
                    navigateToCancelSub = remember(navController) { { NavigationActionLambda(navController, 7).invoke(); Unit } })
            }
        }
    }
}
