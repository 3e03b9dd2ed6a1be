/*
 * Serializable audio metadata, defaulting to an empty path and zero duration.
 */
package level.game.feature_mantra_meditation.domain

import kotlinx.serialization.Serializable

@Serializable
data class AudioMeta(
    val filePath:String = "",
    val durationInSeconds:Long = 0L
)
