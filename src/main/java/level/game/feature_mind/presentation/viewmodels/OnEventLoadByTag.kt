/*
 * Starts a tag-based meditation load at page 0 for the tag carried by the event.
 */
package level.game.feature_mind.presentation.viewmodels

import level.game.feature_mind.presentation.states.MeditationScreenEvents

internal suspend fun MeditationViewModel.onEventLoadByTag(event: MeditationScreenEvents) {
    loadMeditationsByTag((event as MeditationScreenEvents.LoadMeditationsByTag).tag, page = 0)
}
