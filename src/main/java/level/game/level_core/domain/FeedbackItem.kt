/*
 * Unannotated data holder: integer title, name and a list of feedback strings.
 */
package level.game.level_core.domain

data class FeedbackItem(
    val title: Int = 0,
    val name: String = "",
    val feedback: List<String> = emptyList()
)
