/*
 * Orders bubbles by is_story_opened ascending, so false sorts before true.
 */
package level.game.feature_astro.presentation

import level.game.feature_astro.domain.Bubble

internal class BubbleStoryOpenedComparator : Comparator<Bubble> {
    override fun compare(a: Bubble, b: Bubble): Int = compareValues(a.is_story_opened, b.is_story_opened)
}
