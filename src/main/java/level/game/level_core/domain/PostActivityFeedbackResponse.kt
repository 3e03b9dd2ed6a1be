/*
 * Data holder for an id and its feedback items; defaults allow construction with no arguments.
 */
package level.game.level_core.domain

data class PostActivityFeedbackResponse(
    val id: Int = 0,
    val feedback: List<FeedbackItem> = emptyList()
)
