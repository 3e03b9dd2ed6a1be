/*
 * Callable that hands each meditation screen event unchanged to the meditation view model, so it
 * fits where a plain function is expected.
 */
package level.game.utils

import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel

class FilterEventForwarder(
    private val viewModel: MeditationViewModel
) : (MeditationScreenEvents) -> Unit {
    override fun invoke(event: MeditationScreenEvents) {
        viewModel.onEvent(event)
    }
}
