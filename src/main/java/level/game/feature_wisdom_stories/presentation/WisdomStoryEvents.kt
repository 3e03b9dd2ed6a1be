/*
 * Lists the wisdom story screen's events: fetching stories, and searching with a query that may be
 * null.
 */
package level.game.feature_wisdom_stories.presentation

sealed interface WisdomStoryEvents{
    data object GetWisdomStories:WisdomStoryEvents
    data class OnSearch(val searchQuery:String?):WisdomStoryEvents
}
