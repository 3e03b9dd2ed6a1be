/*
 * Records the start time, waits half a second, marks the story ready, then logs a page visit for
 * the bubble.
 */
package level.game.feature_astro.presentation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import level.game.feature_astro.domain.Bubble
import level.game.level_core.data.EventHelper

private suspend fun StoryReadyEffect(
    eventHelper: EventHelper,
    bubble: Bubble,
    startTime: MutableState<Long>,
    ready: MutableState<Boolean>,
) {
    // Set before the delay, so it precedes ready by at least 500 ms.
    startTime.value = System.currentTimeMillis()
    delay(500)
    ready.value = true
    eventHelper.pageVisitEvent(
        "Astro Story",
        "Astro Your Aspects of the day",
        bubble.title
    )
}
