/*
 * Holds the returned tag names, an empty list when none are given.
 */
package level.game.feature_diary.domain

data class DiaryTagResponse(
    val tags: List<String> = emptyList()
)
