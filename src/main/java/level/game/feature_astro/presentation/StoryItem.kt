/*
 * A story entry is either a birth chart or a sign story, each wrapping one value.
 */
package level.game.feature_astro.presentation

import level.game.feature_astro.domain.BirthChart
import level.game.feature_astro.domain.SignStory

sealed class StoryItem {
    data class BirthChartItem(val chart: BirthChart) : StoryItem()
    data class SignStoryItem(val story: SignStory) : StoryItem()
}
