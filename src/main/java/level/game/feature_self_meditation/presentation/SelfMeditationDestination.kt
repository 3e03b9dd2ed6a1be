package level.game.feature_self_meditation.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import level.game.feature_diary.presentation.DiaryNavigationAction
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safePopBackStack

/**
 * Content of the meditation-timer route (Screens.SelfMeditation): loads the music choices on
 * entry, the route's id pre-selects one, a time choice goes to the view model, and "Start" opens
 * the self-meditation player for the chosen music with the route's journey fields
 * (DiaryNavigationAction's timer branch logs and builds Screens.SelfMeditationPlayer).
 */
@Composable
fun SelfMeditationDestination(navController: NavHostController, eventHelper: EventHelper, entry: NavBackStackEntry) {
    val route = remember(entry) { entry.toRoute<Screens.SelfMeditation>() }
    val viewModel = hiltViewModel<SelfMeditationViewModel>()
    val state = viewModel.state.collectAsState()
    LaunchedEffect(Unit) {
        viewModel.onEvents(SelfMeditationEvents.LoadSelfMeditations)
    }
    SelfMeditationSelectionScreen(
        selectedMusicId = route.id,
        selfMeditationData = state.value.selfMeditationData,
        onBack = { navController.safePopBackStack() },
        navigateToSelfGuide = { musicId ->
            val music = state.value.selfMeditationData.firstOrNull { it.data.id == musicId }
            if (music != null) {
                // A journey flow names the player after the journey; any other start uses the music's name.
                DiaryNavigationAction(
                    eventHelper, navController,
                    if (route.journeyId.isEmpty()) "" else route.imFrom,
                    route.journeyName, route.journeyId, route.stageId,
                    route.isNewJourney, route.isLastJourney, route.subGoal, route.subGoalName,
                    route.isJourneyCompletedCall, mutableStateOf(state.value),
                )(music.data)
            }
        },
        timeSelected = { time -> viewModel.onEvents(SelfMeditationEvents.TimeSelected(time)) },
    )
}
