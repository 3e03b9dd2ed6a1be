/*
 * Loads the next page of the selected tag by calling loadMeditationsByTag with the current page
 * plus one.
 */
package level.game.feature_mind.presentation.viewmodels

import level.game.feature_mind.presentation.states.MeditationMainScreenStates

internal suspend fun MeditationViewModel.loadNextTagPage(states: MeditationMainScreenStates) {
    loadMeditationsByTag(states.selectedTag, states.tagMeditationsCurrentPage + 1)
}
