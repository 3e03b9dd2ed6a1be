/*
 * Immutable pair of journal and user identifiers, each defaulting to an empty string.
 */
package level.game.feature_diary.domain

data class DiaryDeleteRequest (
    val journalId: String = "",
    val userId: String = ""
)
