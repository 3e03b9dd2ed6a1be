/*
 * Reads the bubble's title and is_story_opened flag, then discards both and returns nothing.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import level.game.feature_astro.domain.AspectBubble

private suspend fun CoroutineScope.AspectBubbleItemEffect(
    aspectBubble: AspectBubble
) {
    aspectBubble.title
    aspectBubble.is_story_opened
}
