package io.fenbelor.sdk.utils

import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Reads the install referrer row that the Facebook, Instagram or Facebook Lite app exposes through
 * a content provider for this app's Meta app ID.
 */
internal class MetaInstallReferrerProvider(private val context: Context) {

  companion object {
    private const val TAG = "MetaInstallReferrer"
    private const val FACEBOOK_PROVIDER_AUTHORITY =
            "com.facebook.katana.provider.InstallReferrerProvider"
    private const val INSTAGRAM_PROVIDER_AUTHORITY =
            "com.instagram.contentprovider.InstallReferrerProvider"
    private const val FACEBOOK_LITE_PROVIDER_AUTHORITY =
            "com.facebook.lite.provider.InstallReferrerProvider"
    private const val COLUMN_INSTALL_REFERRER = "install_referrer"
    private const val COLUMN_IS_CT = "is_ct"
    private const val COLUMN_ACTUAL_TIMESTAMP = "actual_timestamp"
    /**
     * Caps provider resolution and the query together; when it expires, withTimeout throws
     * TimeoutCancellationException.
     */
    private const val QUERY_TIMEOUT_MS = 5000L

    // App configuration keys
    private const val FACEBOOK_SDK_APP_ID_KEY = "com.facebook.sdk.ApplicationId"
    /**
     * Read only when the Facebook SDK key is missing or empty.
     */
    private const val FENBELOR_FACEBOOK_APP_ID_KEY = "com.fenbelor.FacebookApplicationId"
  }

  /**
   * Attempts to retrieve Meta install referrer data from provider apps. Returns an empty map if no
   * app ID or provider data is available, and a map with an error entry on failure.
   *
   * First tries to get the app ID from AndroidManifest.xml metadata (e.g.,
   * com.facebook.sdk.ApplicationId), then uses that to query the provider.
   */
  suspend fun getMetaInstallReferrerData(): Map<String, Any> =
          withContext(Dispatchers.IO) {
            val metaData = mutableMapOf<String, Any>()

            try {
              // Step 1: Get app ID from manifest metadata
              val appId = getFacebookAppId()

              // No configured app ID yields an empty map rather than an error entry, so callers
              // can tell "not configured" from a failure.
              if (appId.isNullOrEmpty()) {
                return@withContext metaData
              }

              maskAppId(appId)

              // Step 2: Query provider using the app ID from manifest
              val providerData = queryMetaContentProvider(appId)

              // Null covers no provider installed, no row, a missing or empty referrer, or a
              // failed query; the map then stays empty.
              if (providerData != null) {
                metaData.putAll(providerData)

                providerData["source"].toString()
              }
            } catch (e: Exception) {
              // A query timeout is an Exception too, so it also lands here as an error entry.
              metaData["meta_referrer_error"] = e.message ?: "Unknown error"
            }

            metaData
          }

  /** Retrieves the Facebook App ID from application metadata in AndroidManifest.xml. Checks both
   * com.facebook.sdk.ApplicationId and com.fenbelor.FacebookApplicationId.
   */
  private fun getFacebookAppId(): String? { return try {
    // Without GET_META_DATA, appInfo.metaData is null and no key would be found.
    val appInfo = context.packageManager.getApplicationInfo(
      context.packageName,
      PackageManager.GET_META_DATA
    )

    val metaData = appInfo.metaData
    if (metaData != null) {

      // Check com.facebook.sdk.ApplicationId first
      if (metaData.containsKey(FACEBOOK_SDK_APP_ID_KEY)) {
        // Bundle.getString returns null when the stored value is not a String, so such a value
        // falls through to the next key.
        val appId = metaData.getString(FACEBOOK_SDK_APP_ID_KEY)
        if (!appId.isNullOrEmpty()) {
          return appId
        }
      }

      // Check com.fenbelor.FacebookApplicationId as fallback
      if (metaData.containsKey(FENBELOR_FACEBOOK_APP_ID_KEY)) {
        val appId = metaData.getString(FENBELOR_FACEBOOK_APP_ID_KEY)
        if (!appId.isNullOrEmpty()) {
          return appId
        }
      }
    }

    null
  } catch (e: Exception) {
    // Any package manager failure is treated as "no app ID".
    null
  }
  }

  /** Queries the Meta Content Provider asynchronously and returns the data if available. */
  private suspend fun queryMetaContentProvider(appId: String): Map<String, Any>? = withTimeout(
    QUERY_TIMEOUT_MS
  ) {
    withContext(Dispatchers.IO) {
      var cursor: Cursor? = null

      try {
        // Try Facebook provider first, then Instagram, then Facebook Lite
        val uri = when {
          context.packageManager.resolveContentProvider(
            FACEBOOK_PROVIDER_AUTHORITY,
            0
          ) != null -> {
            Uri.parse("content://$FACEBOOK_PROVIDER_AUTHORITY/$appId")
          }
          context.packageManager.resolveContentProvider(
            INSTAGRAM_PROVIDER_AUTHORITY,
            0
          ) != null -> {
            Uri.parse("content://$INSTAGRAM_PROVIDER_AUTHORITY/$appId")
          }
          context.packageManager.resolveContentProvider(
            FACEBOOK_LITE_PROVIDER_AUTHORITY,
            0
          ) != null -> {
            Uri.parse("content://$FACEBOOK_LITE_PROVIDER_AUTHORITY/$appId")
          }
          else -> {
            return@withContext null
          }
        }


        // Query the provider
        val projection = arrayOf(
          COLUMN_INSTALL_REFERRER,
          COLUMN_IS_CT,
          COLUMN_ACTUAL_TIMESTAMP
        )

        cursor = context.contentResolver.query(
          uri,
          projection,
          null,  // selection
          null,  // selectionArgs
          null   // sortOrder
        )

        // A null cursor means the provider could not be queried.
        if (cursor == null) {
          return@withContext null
        }

        val columnCount = cursor.columnCount
        val rowCount = cursor.count

        val columnNames = cursor.columnNames
        columnNames.joinToString(", ")

        // Collect all values of the first row
        if (cursor.moveToFirst()) {
          // Errors while dumping the row are swallowed, so extraction below still runs.
          try {
            val allData = mutableMapOf<String, Any?>()
            for (i in 0 until columnCount) {
              val columnName = cursor.getColumnName(i)
              val columnType = cursor.getType(i)
              val value = when (columnType) {
                Cursor.FIELD_TYPE_NULL -> null
                Cursor.FIELD_TYPE_INTEGER -> cursor.getLong(i)
                Cursor.FIELD_TYPE_FLOAT -> cursor.getDouble(i)
                Cursor.FIELD_TYPE_STRING -> cursor.getString(i)
                Cursor.FIELD_TYPE_BLOB -> "<BLOB data>"
                else -> "<Unknown type>"
              }
              allData[columnName] = value
            }
            allData.toString()
          } catch (e: Exception) {
          }
        } else {
          return@withContext null
        }

        // Extract data from the first row
        val installReferrerColumnIndex = cursor.getColumnIndex(COLUMN_INSTALL_REFERRER)
        val isCtColumnIndex = cursor.getColumnIndex(COLUMN_IS_CT)
        val actualTimestampColumnIndex = cursor.getColumnIndex(COLUMN_ACTUAL_TIMESTAMP)

        // install_referrer is required; is_ct and actual_timestamp are optional.
        if (installReferrerColumnIndex < 0) {
          return@withContext null
        }

        val installReferrer = cursor.getString(installReferrerColumnIndex)

        if (installReferrer == null || installReferrer.isEmpty()) {
          return@withContext null
        }

        val metaData = mutableMapOf<String, Any>()
        metaData[COLUMN_INSTALL_REFERRER] = installReferrer

        // Add optional fields if available
        if (isCtColumnIndex >= 0) {
          val isCt = cursor.getInt(isCtColumnIndex)
          metaData[COLUMN_IS_CT] = isCt
        }

        if (actualTimestampColumnIndex >= 0) {
          val timestamp = cursor.getLong(actualTimestampColumnIndex)
          metaData[COLUMN_ACTUAL_TIMESTAMP] = timestamp
        }

        // Add source information
        val source = when (uri.authority) {
          FACEBOOK_PROVIDER_AUTHORITY -> "facebook"
          INSTAGRAM_PROVIDER_AUTHORITY -> "instagram"
          FACEBOOK_LITE_PROVIDER_AUTHORITY -> "facebook_lite"
          else -> "unknown"
        }
        metaData["source"] = source

        metaData[COLUMN_IS_CT].toString()

        metaData
      } catch (e: Exception) {
        // Failures here return null, so the caller returns an empty map, not an error entry.
        null
      } finally {
        // Runs on every early return and exception, so the cursor is never left open.
        cursor?.close()
      }
    }
  }
}

/** Masks an app ID, keeping only the first 3 and last 3 characters. */
private fun maskAppId(appId: String): String {
  // For example, "1234567890" becomes "123...890". IDs of 6 characters or fewer become "***" in
  // full.
  if (appId.length > 6) {
    return "${appId.take(3)}...${appId.takeLast(3)}"
  }
  return "***"
}
