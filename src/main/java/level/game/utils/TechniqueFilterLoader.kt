/*
 * Requests all meditation filtered with the fixed arguments content_technique, null, 2 and 0.
 * Every call sends it, with no check of existing state.
 */
package level.game.utils

import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel

class TechniqueFilterLoader(
    private val viewModel: MeditationViewModel
) {
    suspend operator fun invoke() {
        viewModel.onEvent(
            MeditationScreenEvents.FilterAllMeditation(
                "content_technique",
                null,
                2,
                0
            )
        )
    }
}
