/*
 * Holds mp4 MIME types for video and audio, an audio MIME prefix and the file extension.
 */
package level.game.level_core.constants

object CastConstants {
    const val CAST_MIME_TYPE_VIDEO = "video/mp4"
    const val CAST_MIME_TYPE_AUDIO = "audio/mp4"
    const val AUDIO = "audio/"
    const val MP4 = ".mp4"
}
