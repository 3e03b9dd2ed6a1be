/*
 * Carries the s3key string that downloadDiaryImages takes as its fileName argument.
 */
package level.game.feature_diary.domain

data class DiaryMediaRequest(
    var s3key :String = ""
)
