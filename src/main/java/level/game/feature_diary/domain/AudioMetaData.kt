/*
 * Mutable pair of an audio name and its duration, defaulting to empty and zero.
 */
package level.game.feature_diary.domain

data class AudioMetaData(
    var audioName: String ="",
    var audioDuration: Int=0
)
