/*
 * Turns the view model into a plain callback, so UI code can raise FreeTrialEvents without holding
 * the view model.
 */
package level.game.feature_free_trial.presentation

import level.game.feature_free_trial.presentation.states.FreeTrialEvents
import level.game.feature_free_trial.presentation.viewmodel.FreeTrialViewModel

fun freeTrialEventListener(
    viewModel: FreeTrialViewModel
): (FreeTrialEvents) -> Unit = { event ->
    viewModel.onEvent(event)
}
