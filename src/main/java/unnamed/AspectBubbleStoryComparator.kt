/*
 * Orders bubbles by their is_story_opened values through compareValues, which puts a null before
 * any non-null value and returns 0 for equal values.
 */
package unnamed

import level.game.feature_astro.domain.AspectBubble

private class AspectBubbleStoryComparator : Comparator<AspectBubble> {
    override fun compare(firstBubble: AspectBubble, secondBubble: AspectBubble): Int {
        val firstIsOpened = firstBubble.is_story_opened
        val secondIsOpened = secondBubble.is_story_opened

        return compareValues(firstIsOpened, secondIsOpened)
    }
}
