package level.game.feature_body.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_downloads.presentation.DownloadsViewModel
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safePopBackStack
import level.game.utils.OfflineWorkoutDownloadHandler
import level.game.utils.loadWorkoutOffline

/**
 * The details page of a downloaded workout (Screens.OfflineWorkoutDetailsScreen, which carries no id).
 * The downloads screen stays below it, so its view model holds the tapped activity (playedActivity);
 * the body view model wraps it offline (loadWorkoutOffline) and the single workout screen shows it.
 * Start goes through OfflineWorkoutDownloadHandler: the "My Download" start event, then the offline
 * workout player graph (Screens.OfflineWorkoutParent).
 */
@Composable
fun OfflineWorkoutDetailsDestination(navController: NavHostController, eventHelper: EventHelper) {
    val downloadsEntry = remember(navController) {
        runCatching { navController.getBackStackEntry<Screens.DownloadsScreen>() }.getOrNull()
    }
    val downloadsViewModel = if (downloadsEntry != null) {
        hiltViewModel<DownloadsViewModel>(downloadsEntry)
    } else {
        hiltViewModel<DownloadsViewModel>()
    }
    val bodySectionViewModel = hiltViewModel<BodySectionViewModel>()
    val played = downloadsViewModel.playedActivity.collectAsState()
    LaunchedEffect(played.value) {
        loadWorkoutOffline(played, bodySectionViewModel)
    }
    val uiState = bodySectionViewModel.singleWorkoutFlow.collectAsState().value
    // The start handler reads the loaded workout from a MutableState when it runs.
    val workoutState = remember { mutableStateOf(uiState) }
    SideEffect { workoutState.value = uiState }
    val onStart = remember(eventHelper, navController) {
        OfflineWorkoutDownloadHandler(eventHelper, workoutState, navController)
    }
    SingleWorkoutDetailScreen(
        "",
        eventHelper,
        uiState,
        bodySectionViewModel::onEvent,
        { activityId, xp, title, videoUrl, category, language, _, techniqueName, trainerName, _ ->
            onStart(
                title,
                videoUrl.orEmpty(),
                "Downloads",
                activityId,
                category,
                (uiState.singleWorkoutData?.workout?.timeInSeconds ?: 0).toString(),
                trainerName,
                language,
                xp.toIntOrNull() ?: 0,
                techniqueName
            )
        },
        false,
        { navController.safePopBackStack() },
        { navController.safePopBackStack() },
        onNavigate = { _ -> navController.navigateUp() }
    )
}
