/*
 * Stores the chosen tag as selectedTag, then loads its meditations from page 1.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update
import level.game.feature_mind.presentation.states.MeditationScreenEvents

internal suspend fun MeditationViewModel.onEventSelectTag(event: MeditationScreenEvents) {
    // Saving the tag first lets onEventLoadNextPage read it later for further pages.
    mainScreenState.update { it.copy(selectedTag = (event as MeditationScreenEvents.SelectTag).tag) }
    loadMeditationsByTag((event as MeditationScreenEvents.SelectTag).tag, page = 1)
}
