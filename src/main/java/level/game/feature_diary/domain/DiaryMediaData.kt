/*
 * Holds one diary entry's question, answer, and image, audio and tag lists; every field defaults
 * to empty, so construction needs no arguments.
 */
package level.game.feature_diary.domain

data class DiaryMediaData(
    var id: String = "",
    var question: String = "",
    var answer: String = "",
    var answerType: String = "",
    var tagName: String = "",
    var ansImgPathArray: List<AnsImageAudionPathArray> = emptyList(),
    var ansAudioPathArray: List<AnsImageAudionPathArray> = emptyList(),
    var ansTagsArray: List<JournalTagArray> = emptyList(),
    var promptThumbnail: String = "",
    var promptType: String = ""
)
