package level.game.feature_media_player.video.ui

import kotlinx.coroutines.delay
import level.game.level_core.helpers.CastMediaHelper
import level.game.level_core.helpers.CastMediaHelper.Companion.CastDeviceCapability

// Reloads the current media on the cast player in a form suited to the device, keeping position and play state
internal suspend fun VideoPlayerViewModel.runHandleCastError() {
    delay(1000)

    // Any exception during the reload tears playback down through cleanUpPlayback.
    try {
        castPlayer?.let { cp ->
            val currentPos = castPositionMs
            val wasPlaying = cp.isPlaying
            cp.stop()

            // Types 1 and 2 adapt to the device class; any other type gets BASIC.
            val fallbackMediaItem = when (mediaType) {
                1 -> {
                    // Device classes at ordinal 2 and 3 take the media unchanged
                    when (castDeviceType.ordinal) {
                        2, 3 -> castMediaItem(castDeviceType)
                        else -> castMediaItem(castDeviceType)
                    }
                }
                2 -> {
                    val audioQuality = when (castDeviceType.ordinal) {
                        2 -> CastDeviceCapability.STANDARD
                        3 -> CastDeviceCapability.PREMIUM
                        else -> CastDeviceCapability.BASIC
                    }
                    castMediaItem(audioQuality)
                }
                else -> castMediaItem(CastDeviceCapability.BASIC)
            }

            cp.setMediaItem(fallbackMediaItem, currentPos)
            // Playback restarts only if it was running before stop().
            if (wasPlaying) cp.playWhenReady = true
        }
    } catch (e: Exception) { cleanUpPlayback() }
}
