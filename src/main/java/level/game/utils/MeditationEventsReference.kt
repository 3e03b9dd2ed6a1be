/*
 * Exposes the meditation view model's onEvent as a typed function value that forwards each screen
 * event unchanged.
 */
package level.game.utils

import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel

class MeditationEventsReference(
    private val viewModel: MeditationViewModel,
) : (MeditationScreenEvents) -> Unit {
    override fun invoke(p1: MeditationScreenEvents) {
        viewModel.onEvent(p1)
    }
}
