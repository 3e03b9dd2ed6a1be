/*
 * Closes the technique info page by setting selectedTechnique in mainScreenState to null in one
 * update.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update
import level.game.feature_mind.presentation.states.MeditationScreenEvents

/**
 * The event is only type-checked; only selectedTechnique is cleared.
 */
internal fun MeditationViewModel.clearTechniqueInfoPage(events: MeditationScreenEvents) {
    // Any other event type makes this cast throw ClassCastException.
    events as MeditationScreenEvents.TechniqueInfoPageToggled
    mainScreenState.update {
        it.copy(
            selectedTechnique = null,
        )
    }
}
