/*
 * When the screen state sets goToJourney and a journey id exists, this waits two seconds, records
 * a wrap-up and raises the rate dialog, then swaps the affirmation screens for the journey screen.
 */
package level.game.feature_affirmation

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import kotlinx.coroutines.delay
import level.game.feature_affirmation.presentation.AffirmationScreenState
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

suspend fun affirmationJourneyEffect(
    journeyId: String,
    levelContext: LevelContext,
    navController: NavHostController,
    goal: String,
    source: String,
    updatedScreenState: State<AffirmationScreenState>
) {
    // A blank journeyId skips everything, even when goToJourney is true.
    if (updatedScreenState.value.goToJourney && journeyId.isNotBlank()) {
        // This waits 2000 ms. If the calling coroutine is cancelled during the wait, none of the
        // steps below run.
        delay(2000)
        levelContext.incrementWrapUpCount(true)
        levelContext.showRateDialog.value = true
       navController.safePopBackStack()
        // popUpTo clears the affirmation graph, so the journey screen sits directly over what
        // opened it.
        navController.safeNavigate(
            Screens.JourneyScreen(
                journeyId = journeyId,
                subGoalId = goal,
                screenName = source,
                shouldRefresh = true
            )
        ) {
            popUpTo<Screens.AffirmationParent> { inclusive = true }
        }
    }
}
