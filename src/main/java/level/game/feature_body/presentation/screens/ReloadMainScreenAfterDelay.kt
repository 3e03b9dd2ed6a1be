/*
 * Waits three seconds, then asks the view model to reload the planner main screen. Cancelling the
 * caller during the wait skips the reload.
 */
package level.game.feature_body.presentation.screens

import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel

suspend fun reloadMainScreenAfterDelay(viewModel: BodySectionViewModel) {
    kotlinx.coroutines.delay(3000)
    viewModel.onEvent(BodySectionEvents.WorkoutPlannerLoadMainScreen)
}
