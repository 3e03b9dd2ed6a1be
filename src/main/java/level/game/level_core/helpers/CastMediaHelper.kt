/*
 * Sorts a Cast device into a tier by its capabilities, then builds the media URL and custom-data
 * payload to send to it. getDeviceCapability picks the tier, getUrlForCapability rewrites the URL
 * for that tier, and buildCustomData wraps both in JSON.
 */
package level.game.level_core.helpers

import com.google.android.gms.cast.CastDevice
import org.json.JSONObject

/**
 * Picks the media form a Cast receiver can play: devices that output video play the app's URL as
 * is, audio-only receivers get the basic variant.
 */
class CastMediaHelper {
    companion object {
        enum class CastDeviceCapability { BASIC, STANDARD, PREMIUM }

        fun getDeviceCapability(device: CastDevice?): CastDeviceCapability = when {
            device == null -> CastDeviceCapability.BASIC
            // Multizone counts only together with video out. A group without video out is BASIC.
            device.hasCapability(CastDevice.CAPABILITY_VIDEO_OUT) && device.hasCapability(CastDevice.CAPABILITY_MULTIZONE_GROUP) ->
                CastDeviceCapability.PREMIUM
            device.hasCapability(CastDevice.CAPABILITY_VIDEO_OUT) -> CastDeviceCapability.STANDARD
            else -> CastDeviceCapability.BASIC
        }

        fun getUrlForCapability(originalUrl: String, deviceCapability: CastDeviceCapability): String =
            when (deviceCapability) {
                CastDeviceCapability.STANDARD, CastDeviceCapability.PREMIUM -> originalUrl
                // Every ".m3u8" in the URL becomes ".mp3", so "x/a.m3u8" becomes "x/a.mp3". A URL
                // without ".m3u8" passes through unchanged.
                CastDeviceCapability.BASIC -> originalUrl.replace(".m3u8", ".mp3")
            }

        /**
         * The keys are mediaUrl and qualityVariant, which holds the tier's name, such as
         * "STANDARD".
         */
        fun buildExtraParams(mediaUrl: String, qualityVariant: CastDeviceCapability): Map<String, String> = mapOf(
            "mediaUrl" to getUrlForCapability(mediaUrl, qualityVariant),
            "qualityVariant" to qualityVariant.name
        )

        fun buildCustomData(mediaUrl: String, capability: CastDeviceCapability): JSONObject =
            JSONObject(buildExtraParams(mediaUrl, capability))
    }
}
