package com.zalvivio.sdk

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Helpers of the ZalviVio SDK: its preference file, date formats, file, system-property and
 * manifest meta-data reads, and the query-string parser DeepLink uses.
 */
internal object Util {
    private const val PREFS_NAME = "zalvivio_sdk_prefs"

    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
    val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    fun getSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** The stored value, or "" when the key is absent or the preferences can't be read. */
    fun getPreference(context: Context, key: String): String =
        try {
            getSharedPreferences(context).getString(key, "") ?: ""
        } catch (_: Exception) {
            ""
        }

    fun putPreference(context: Context, key: String, value: String) {
        getSharedPreferences(context).edit().putString(key, value).apply()
    }

    /** The file's text, or "" for an empty path or an unreadable file. */
    fun readFile(path: String): String {
        if (path.isEmpty()) return ""
        return try {
            val file = File(path)
            if (file.isFile) file.readText().trim() else ""
        } catch (_: Exception) {
            ""
        }
    }

    /** Reads an Android system property through android.os.SystemProperties; "" when unset. */
    fun getSystemProperty(name: String): String =
        try {
            Class.forName("android.os.SystemProperties")
                .getMethod("get", String::class.java)
                .invoke(null, name) as? String ?: ""
        } catch (_: Exception) {
            ""
        }

    /** A <meta-data> value of the app's manifest, or "". */
    fun getMetaData(context: Context, name: String): String =
        try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            info.metaData?.get(name)?.toString() ?: ""
        } catch (_: Exception) {
            ""
        }

    /** The query parameters of a link ("a=1&b=2" or a full URL), in their order. */
    fun queryToMap(uri: String): LinkedHashMap<String, String> {
        val result = LinkedHashMap<String, String>()
        val query = if (uri.contains("?")) uri.substringAfter("?") else if (uri.contains("=")) uri else ""
        for (pair in query.split("&")) {
            if (pair.isEmpty()) continue
            val key = Uri.decode(pair.substringBefore("="))
            val value = if (pair.contains("=")) Uri.decode(pair.substringAfter("=")) else ""
            result[key] = value
        }
        return result
    }

    /**
     * After an install reply that carries a click id, keeps the ZalviVio id and the deferred deep
     * link the reply holds, so initialize() can hand the link to the listener.
     */
    fun initPlayStoreDeeplinkRetriever(context: Context, response: ResponseData) {
        response.id?.let { putPreference(context, "zalvivio_id", it) }
        response.clickId?.let { putPreference(context, "click_id", it) }
        val url = response.data?.url
        if (!url.isNullOrEmpty()) {
            putPreference(context, "deep_link", url)
        }
    }
}
