/*
 * Recovers a failed cast session after a one-second wait. It stops the cast player and reloads it
 * with a fallback media item at the last known cast position. The URL depends on
 * discoveryAttempts: the first attempt swaps a local file URL for the server URL, and later
 * attempts use capability-specific URLs, ending with the basic one. If any step throws, casting is
 * stopped.
 */
package level.game.feature_media_player.audio.presentation

import kotlinx.coroutines.delay
import level.game.level_core.helpers.CastMediaHelper
import level.game.level_core.helpers.CastMediaHelper.Companion.CastDeviceCapability

internal suspend fun AudioViewModel.handleCastErrorAction() {
    delay(1000L)
    try {
        val player = castPlayer ?: return
        val currentPosition = lastCastPosition // Capture current position
        val currentUrl = currentPlayingActivityUrl
        // The playing flag is read before stop() so that playback resumes only if it was running
        // when the error was handled.
        val wasPlaying = player.isPlaying

        // Reset the player to recover
        player.stop()

        // Determine the media item to load based on discovery attempt
        val fallbackMediaItem = when (discoveryAttempts) {
            1 -> {
                // First discovery: local files are replaced by the server URL
                val effectiveUrl = if (currentUrl.startsWith("file://")) {
                    currentPlayingActivityServerUrl
                } else {
                    currentUrl
                }
                // STANDARD and PREMIUM devices receive the effective URL unchanged, while other
                // capabilities get a URL adapted by CastMediaHelper.
                when (castCapability) {
                    CastDeviceCapability.STANDARD, CastDeviceCapability.PREMIUM -> buildMediaItemFromUrl(effectiveUrl)
                    else -> buildMediaItemFromUrl(
                        CastMediaHelper.getUrlForCapability(
                            originalUrl = effectiveUrl,
                            deviceCapability = castCapability
                        )
                    )
                }
            }

            2 -> {
                // Second discovery: use the URL for the device capability
                val capabilityUrl = CastMediaHelper.getUrlForCapability(
                    originalUrl = currentUrl,
                    deviceCapability = when (castCapability) {
                        CastDeviceCapability.PREMIUM -> CastDeviceCapability.PREMIUM
                        CastDeviceCapability.STANDARD -> CastDeviceCapability.STANDARD
                        else -> CastDeviceCapability.BASIC
                    }
                )
                buildMediaItemFromUrl(capabilityUrl)
            }

            else -> {
                // Final attempt: use the basic capability
                val minimalUrl = CastMediaHelper.getUrlForCapability(
                    originalUrl = currentUrl,
                    deviceCapability = CastDeviceCapability.BASIC
                )
                buildMediaItemFromUrl(minimalUrl)
            }
        }

        player.setMediaItem(fallbackMediaItem, currentPosition)
        if (wasPlaying) player.playWhenReady = true
    } catch (e: Exception) {
        // Final fallback - stop casting

        stopCasting()
    }
}
