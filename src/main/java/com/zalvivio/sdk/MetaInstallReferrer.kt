/*
 * Works on the IO dispatcher. It picks the first of three referrer content providers that resolves
 * on the device, queries it for this app id's row and turns that row into MetaReferrerDetails. A
 * missing provider, a null cursor or an empty result all give ("", 0, 0).
 */
package com.zalvivio.sdk

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the Meta install referrer that the Facebook, Instagram or Facebook Lite app exposes
 * through its content provider for this app's Facebook app id.
 */
internal class MetaInstallReferrer(private val context: Context, private val facebookAppId: String) {

    suspend fun fetchReferrer(): MetaReferrerDetails = withContext(Dispatchers.IO) {
        // The list is checked in order, so when several apps are installed the Facebook provider
        // wins over Instagram, and Instagram wins over Lite.
        val authority = listOf(
            "com.facebook.katana.provider.InstallReferrerProvider",
            "com.instagram.contentprovider.InstallReferrerProvider",
            "com.facebook.lite.provider.InstallReferrerProvider"
        ).firstOrNull { context.packageManager.resolveContentProvider(it, 0) != null }
            ?: return@withContext MetaReferrerDetails("", 0L, 0)
        // The query returns one row for the id in the path, and use closes the cursor on every
        // path out of the block.
        context.contentResolver.query(
            Uri.parse("content://$authority/$facebookAppId"),
            arrayOf("install_referrer", "is_ct", "actual_timestamp"), null, null, null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws when a column is missing, and that exception leaves
                // fetchReferrer.
                return@withContext MetaReferrerDetails(
                    cursor.getString(cursor.getColumnIndexOrThrow("install_referrer")) ?: "",
                    cursor.getLong(cursor.getColumnIndexOrThrow("actual_timestamp")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("is_ct"))
                )
            }
        }
        MetaReferrerDetails("", 0L, 0)
    }
}
