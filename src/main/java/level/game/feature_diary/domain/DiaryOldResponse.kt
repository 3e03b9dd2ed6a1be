/*
 * Holds one nullable decryptedText, the payload getOldEntries returns inside a Resource.
 */
package level.game.feature_diary.domain

data class DiaryOldResponse(
    val decryptedText: String?
)
