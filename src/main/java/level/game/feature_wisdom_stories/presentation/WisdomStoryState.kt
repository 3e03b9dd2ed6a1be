/*
 * Snapshot of the wisdom story screen, which defaults to not loading and no stories.
 */
package level.game.feature_wisdom_stories.presentation

data class WisdomStoryState(
    val isLoading:Boolean = false,
    val wisdomStories:List<WisdomStoryData> = emptyList()
)
