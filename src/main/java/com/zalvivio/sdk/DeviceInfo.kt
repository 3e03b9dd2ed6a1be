/*
 * A plain holder of device, app and environment fields that has no behaviour of its own. Apart
 * from the Build, Locale and TimeZone defaults, every field keeps its starting null, empty or zero
 * value until a caller assigns it, and every field is a var that can be changed in place.
 */
package com.zalvivio.sdk

import android.os.Build
import java.util.Locale
import java.util.TimeZone

/**
 * Device description sent with every request (fields as DeviceInfoJsonAdapter reads and writes
 * them). The constructor fields default to the running device's Build values.
 */
class DeviceInfo(
    var osName: String = "Android",
    var name: String = Build.DEVICE ?: "",
    var buildName: String = Build.DISPLAY ?: "",
    var osVersion: String = Build.VERSION.RELEASE ?: "",
    var manufacturer: String = Build.MANUFACTURER ?: "",
    var hardwareName: String = Build.HARDWARE ?: "",
    var model: String = Build.MODEL ?: "",
    var apiLevel: String = Build.VERSION.SDK_INT.toString(),
    var brand: String = Build.BRAND ?: ""
) {
    /**
     * packageName and the display width and height start as empty strings rather than null, so
     * they stay non-null even when nobody sets them.
     */
    var packageName: String = ""
    var appVersion: String? = null
    var appInstallTime: String? = null
    var appUpdateTime: String? = null
    var sdkVersion: String? = null
    /**
     * language, country, timezone and locale are read once from the JVM defaults when the object
     * is built, so a later locale or time-zone change does not reach an instance that already
     * exists.
     */
    var language: String? = Locale.getDefault().language
    var country: String? = Locale.getDefault().country
    var timezone: String? = TimeZone.getDefault().id
    var deviceType: String? = "phone"
    var screenSize: String? = null
    var screenFormat: String? = null
    var screenDensity: String? = null
    var displayWidth: String = ""
    var displayHeight: String = ""
    var connectionType: String? = null
    var countryCode: String? = null
    var carrier: String? = null
    var macMd5: String? = null
    var androidId: String? = null
    /**
     * True only when Build.FINGERPRINT contains "generic"; a null fingerprint gives false.
     */
    var isEmulator: Boolean = Build.FINGERPRINT?.contains("generic") == true
    var locale: String? = Locale.getDefault().toString()
    var fbAttributionId: String? = null
    var batteryLevel: String? = null
    var systemVolume: String? = null
    var orientation: String? = null
    var bootTime: String? = null
    var availableInternalStorage: String? = null
    var totalInternalStorage: String? = null
    /**
     * The supported ABIs joined by commas, so arm64-v8a and armeabi-v7a give
     * "arm64-v8a,armeabi-v7a".
     */
    var cpuDetails: String = Build.SUPPORTED_ABIS?.joinToString(",") ?: ""
    var isOnCharging: String? = null
    var headPhonesPlugged: Boolean = false
    var ipAddress: String? = null
    var availableMemory: String? = null
    var totalMemory: String? = null
    var screenDensityNumber: Int = 0
    var imei1: String? = null
    var imei2: String? = null
    var mac: String? = null
}
