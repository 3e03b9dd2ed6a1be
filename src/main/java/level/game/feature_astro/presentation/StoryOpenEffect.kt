/*
 * For a visible, unopened bubble, waits one second, sends StoryOpened with its title, then marks
 * the matching profile bubble as opened locally.
 */
package level.game.feature_astro.presentation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import level.game.feature_astro.domain.Bubble
import level.game.feature_astro.events.AstroEvents
import level.game.feature_astro.events.AstroState

private suspend fun StoryOpenEffect(
    bubble: Bubble,
    onEvent: (AstroEvents.StoryOpened) -> Unit,
    state: AstroState,
    index: Int,
    visibleState: MutableState<Boolean>,
) {
    if (!bubble.is_story_opened && visibleState.value) {
        delay(1000)
        onEvent(AstroEvents.StoryOpened(bubble.title))
        // Matching is by title in astroProfileData, so the first bubble with that title is
        // flagged.
        state.astroProfileData?.bubbles?.find {
            it.title == bubble.title
        }?.is_story_opened = true
        val opened = state.astroProfileData?.bubbles?.get(index)?.is_story_opened
    }
}
