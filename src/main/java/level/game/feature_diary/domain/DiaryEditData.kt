/*
 * Bundles one diary entry's fields; var fields can be reassigned after construction, while prompt
 * id, prompt type, question and title stay fixed.
 */
package level.game.feature_diary.domain

data class DiaryEditData (
    val promptId: Int = 63,
    var diaryType: String = "",
    val diaryQuestion: String = "",
    val diaryTitle: String = "",
    var diaryBody: String = "",
    var diaryHistoryDate: String = "",
    var diaryDisplayDate: String = "",
    var diaryDisplayTime: String = "",
    var diaryCategory: String = "",
    var audioMeta: List<AudioMetaData>? = emptyList(),
    var imageNames: List<String>? = emptyList(),
    var journalId: Long = 0,
    var hasFiles: Boolean = false,
    var promptThumbnail: String = "",
    val promptType :String = "",
    val showRefreshBtn: Boolean = false,
    val imageUrl: String? = null
)
