/*
 * Builds a flat map describing the device and the app: build fields, package and version, locale,
 * time zone, screen metrics, Android id and, unless disableAaid is set, the advertising id. A new
 * map is built on each call and nothing is cached.
 */
package io.fenbelor.sdk.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.Locale
import java.util.TimeZone

/** Describes the device for requests; the advertising id is left out when AAID collection is off. */
class DeviceInfoProvider(private val context: Context, private val disableAaid: Boolean) {

    fun getDeviceInfo(): Map<String, Any?> {
        val metrics = context.resources.displayMetrics
        // Mutable so the advertising id can be added after the fixed entries.
        val info = mutableMapOf<String, Any?>(
            "os" to "Android",
            "osVersion" to Build.VERSION.RELEASE,
            "apiLevel" to Build.VERSION.SDK_INT,
            "manufacturer" to Build.MANUFACTURER,
            "brand" to Build.BRAND,
            "model" to Build.MODEL,
            "packageName" to context.packageName,
            "appVersion" to runCatching {
                // getPackageInfo can throw NameNotFoundException; runCatching turns any failure
                // into a null version instead of losing the whole map.
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            }.getOrNull(),
            "locale" to Locale.getDefault().toString(),
            "timezone" to TimeZone.getDefault().id,
            "screenWidth" to metrics.widthPixels,
            "screenHeight" to metrics.heightPixels,
            "screenDensity" to metrics.densityDpi,
            "androidId" to Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        )
        // With disableAaid set, the aaid key is absent altogether; when the lookup throws, the key
        // is present with a null value.
        if (!disableAaid) {
            // Blocking call: the provider is used on worker threads only.
            info["aaid"] = runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context).id }.getOrNull()
        }
        return info
    }
}
