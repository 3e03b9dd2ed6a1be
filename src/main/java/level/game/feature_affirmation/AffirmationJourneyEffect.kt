package level.game.feature_affirmation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import kotlinx.coroutines.delay
import level.game.feature_affirmation.presentation.AffirmationScreenState
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Graph
import level.game.level_core.constants.Screens
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

suspend fun affirmationJourneyEffect(
    journeyId: String,
    levelContext: LevelContext,
    navController: NavHostController,
    goal: String,
    source: String,
    updatedScreenState: MutableState<AffirmationScreenState>
) {
    // Runs only when the state asks for the journey and a non-blank journey id exists.
    if (updatedScreenState.value.goToJourney && journeyId.isNotBlank()) {
        // Waits two seconds before counting the wrap-up, raising the rate dialog and leaving.
        delay(2000)
        levelContext.incrementWrapUpCount(true)
        levelContext.showRateDialog.value = true
       safePopBackStack(navController)
        // popUpTo clears entries above the creation steps graph, so the journey screen sits
        // directly over it.
        safeNavigate(
            navController,
            destination = Screens.JourneyScreen(
                id = journeyId,
                goal = goal,
                wantTo = source,
                back = true
            ),
            options = {
                popUpTo(Graph.creationStepsGraph)
            }
        )
    }
}
