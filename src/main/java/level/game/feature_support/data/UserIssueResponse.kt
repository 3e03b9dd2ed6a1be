/*
 * Wraps a category with its issue list, and data defaults to empty.
 */
package level.game.feature_support.data

data class UserIssueResponse(
    val category: String,
    val data: List<IssueData> = emptyList()
)
