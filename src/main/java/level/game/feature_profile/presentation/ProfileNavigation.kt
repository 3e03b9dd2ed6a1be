/*
 * Registers the four profile-area destinations on a navigation graph, each getting a
 * ProfileViewModel through Hilt scoped to its own back-stack entry and passing that model's
 * onEvent to its screen. The profile and streak/league destinations dispatch load events from
 * LaunchedEffect(Unit) when they first enter composition. The subscription and hall-of-fame
 * destinations send no events here. All back and level-picker navigation goes to the caller's
 * lambdas.
 */
package level.game.feature_profile.presentation

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import level.game.feature_profile.events.ProfileEvents
import level.game.level_core.constants.Screens

fun NavGraphBuilder.profileNavigation(
    onBack: () -> Unit,
    onNavigateToLevelPicker: () -> Unit
) {
    composable<Screens.ProfileScreen> {
        val viewModel: ProfileViewModel = hiltViewModel()

        // Each LaunchedEffect(Unit) block starts once when the destination enters composition and
        // does not restart on recomposition.
        LaunchedEffect(Unit) {
            viewModel.onEvent(ProfileEvents.LoadProfileData)
        }

        LaunchedEffect(Unit) {
            viewModel.onEvent(ProfileEvents.LoadSubscription)
        }

        ProfileScreen(
            viewModel = viewModel, // Pass the initialized VM
            onEvent = viewModel::onEvent,
            onBack = onBack,
            onLevelClick = onNavigateToLevelPicker,
        )
    }

    composable<Screens.SubscriptionScreen> {
        val viewModel: ProfileViewModel = hiltViewModel()

        SubscriptionScreen(
            viewModel = viewModel, // Pass the initialized VM
            onEvent = viewModel::onEvent,
            onBack = onBack
        )
    }

    composable<Screens.StreakAndLeagueScreen> { b ->
        val viewModel: ProfileViewModel = hiltViewModel()
        // toRoute decodes this entry's typed arguments, such as goToMyActivity.
        val screen = b.toRoute<Screens.StreakAndLeagueScreen>()
        val state by viewModel.readOnlyState.collectAsState()
        // The flag is kept across recompositions by remember and only becomes true after every
        // load event below has been sent.
        var initialized by remember { mutableStateOf(false) }

        // Tab ko manually switch karein aage bardhe se pehle
        LaunchedEffect(Unit) {
            if (!initialized) {
                // Choose which tab to show first
                if (screen.goToMyActivity) {
                    // goToMyActivity true selects tab 0, and false selects tab 1.
                    viewModel.onEvent(ProfileEvents.StreakLeagueTabChange(0))
                } else {
                    viewModel.onEvent(ProfileEvents.StreakLeagueTabChange(1))
                }

                viewModel.onEvent(ProfileEvents.LoadLeagueData)
                viewModel.onEvent(ProfileEvents.LoadHallOfFame)

                // This reads the state captured when the effect launched, so LoadProfileData is
                // sent only if insightsData was null at that moment.
                if (state.insightsData == null) {
                    viewModel.onEvent(ProfileEvents.LoadProfileData)
                }

                initialized = true
            }
        }

        StreakAndLeagueScreen(
            viewModel = viewModel,
            onEvent = viewModel::onEvent,
            onBack = onBack
        )
    }

    composable<Screens.HallOfFameScreen> {
        val viewModel: ProfileViewModel = hiltViewModel()

        HallOfFameScreen(
            viewModel = viewModel, // Pass the initialized VM
            onEvent = viewModel::onEvent,
            onLogin = { onBack() },
            onBack = onBack
        )
    }

}
