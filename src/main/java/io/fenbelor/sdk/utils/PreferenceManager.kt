/*
 * Thin wrapper over one private SharedPreferences file: reads never return null, and writes are
 * applied in the background.
 */
package io.fenbelor.sdk.utils

import android.content.Context

/** The SDK's persisted settings (token, install instance id, platform, signing credentials). */
class PreferenceManager(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("fenbelor_sdk_prefs", Context.MODE_PRIVATE)

    /**
     * A missing key and a stored null both read as the empty string.
     */
    fun getString(key: String): String = prefs.getString(key, "") ?: ""

    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun putString(key: String, value: String) {
        // apply() writes to disk asynchronously; a read right afterwards already sees the new
        // value.
        prefs.edit().putString(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}
