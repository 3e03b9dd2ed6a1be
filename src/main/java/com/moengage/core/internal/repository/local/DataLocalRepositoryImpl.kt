/*
 * Keeps custom device attributes in the CUSTOM_DEVICE_ATTRIBUTES table and a few usage values in
 * preferences, for the SDK instance it was built with. An attribute enters through
 * saveDeviceAttribute, which looks up its name and then either inserts a new row or rewrites the
 * existing one. Rows with sync_status "0" are read back oldest first, in batches, for syncing.
 * Rows with sync_status "1" are purged once they are older than the configured cache time.
 * MarshallingHelper converts entities to content values and cursors back to entities, and every
 * table access goes through the shared dbAdapter.
 */
package com.moengage.core.internal.repository.local

import android.content.Context
import android.database.Cursor
import com.moengage.core.internal.exception.CryptographyFailedException
import com.moengage.core.internal.exception.SecurityModuleMissingException
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.DataAccessor
import com.moengage.core.internal.model.database.QueryParams
import com.moengage.core.internal.model.database.WhereClause
import com.moengage.core.internal.model.database.entity.DeviceAttributeEntity
import com.moengage.core.internal.storage.database.contract.CUSTOM_DEVICE_ATTRIBUTES_PROJECTION
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class DataLocalRepositoryImpl(
    context: Context,
    private val dataAccessor: DataAccessor,
    private val sdkInstance: SdkInstance,
) : DataLocalRepository {

    private val tag = "Core_DataLocalRepositoryImpl"

    private val dbAdapter = dataAccessor.dbAdapter
    /**
     * The same helper builds the content values for both insert and update, so both paths write
     * rows of the same shape, and it also reads rows back from cursors.
     */
    private val marshallingHelper = MarshallingHelper(context, sdkInstance)

    /**
     * This method is called to save a custom Device Attribute into local DB.
     * It avoids the duplication of attributes.
     */
    override fun saveDeviceAttribute(deviceAttribute: DeviceAttributeEntity) {
        try {
            sdkInstance.logger.log { "$tag saveDeviceAttribute(): " }
            // The attribute name is the match key. If the lookup itself fails, getDeviceAttribute
            // logs the error and returns null, so the attribute is then inserted as a new row.
            val currentEntry = getDeviceAttribute(deviceAttribute.attributeName)
            when (currentEntry == null) {
                true -> {
                    sdkInstance.logger.log { "$tag saveDeviceAttribute(): adding entry" }
                    dbAdapter.insert(
                        "CUSTOM_DEVICE_ATTRIBUTES",
                        marshallingHelper.contentValuesFromDeviceAttributeEntity(deviceAttribute)
                    )
                }

                false -> {
                    sdkInstance.logger.log { "$tag saveDeviceAttribute(): updating entry" }
                    // The existing row is rewritten by name with every value from the new entity.
                    // The -1 failure code is not checked here, but any exception thrown during
                    // marshalling is caught and logged below.
                    updateSyncedDeviceAttributes(listOf(deviceAttribute))
                }
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag saveDeviceAttribute(): " }
        }
    }

    /**
     * This method is called to get a custom Device Attribute from the local DB.
     */
    override fun getDeviceAttribute(attributeKey: String): DeviceAttributeEntity? {
        var returnValue: DeviceAttributeEntity? = null
        var cursor: Cursor? = null
        try {
            sdkInstance.logger.log { "$tag getSyncPendingDeviceAttributes(): " }
            // With limit 1, at most one row is read, so if the same name has duplicate rows only
            // the first one the query returns is used.
            cursor = dbAdapter.query(
                "CUSTOM_DEVICE_ATTRIBUTES",
                QueryParams(
                    projection = CUSTOM_DEVICE_ATTRIBUTES_PROJECTION,
                    whereClause = WhereClause(
                        whereClause = "name= ? ",
                        whereArgs = arrayOf(attributeKey)
                    ),
                    limit = 1
                )
            )
            cursor?.let {
                if (it.moveToFirst()) {
                    returnValue = marshallingHelper.deviceAttributeEntityFromCursor(it)
                    it.close()
                }
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag getSyncPendingDeviceAttributes(): " }
        } finally {
            // The finally block closes the cursor on every path, including when no row matched or
            // when reading threw.
            cursor?.close()
        }

        // Null when the cursor was null, had no rows, or when the query or the marshalling threw.
        return returnValue
    }

    /**
     * This method is called to get all pending attributes to be synced.
     */
    override fun getSyncPendingDeviceAttributes(batchSize: Int): List<DeviceAttributeEntity> {
        var cursor: Cursor? = null
        var entityList: MutableList<DeviceAttributeEntity>? = null
        try {
            sdkInstance.logger.log { "$tag getSyncPendingDeviceAttributes(): " }
            // Pending rows come back ordered by tracked_time ascending and capped at batchSize.
            // For example, batchSize 50 with 120 pending rows returns the 50 oldest.
            cursor = dbAdapter.query(
                tableName = "CUSTOM_DEVICE_ATTRIBUTES",
                QueryParams(
                    projection = CUSTOM_DEVICE_ATTRIBUTES_PROJECTION,
                    whereClause = WhereClause(
                        whereClause = "sync_status= ? ",
                        whereArgs = arrayOf("0")
                    ),
                    orderBy = "tracked_time ASC",
                    limit = batchSize
                )
            )
            when {
                cursor == null || cursor.count == 0 -> {
                    sdkInstance.logger.log { "$tag getSyncPendingDeviceAttributes() : Empty Cursor" }
                }

                else -> {
                    entityList = mutableListOf()
                    // A fresh cursor starts before the first row, so moveToNext visits every
                    // returned row, beginning with the first.
                    while (cursor.moveToNext()) {
                        entityList.add(marshallingHelper.deviceAttributeEntityFromCursor(cursor))
                    }
                    cursor.close()
                }
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag getSyncPendingDeviceAttributes(): " }
            // A failure partway through the read throws away any rows already collected, so the
            // caller gets an empty list rather than a partial one.
            return emptyList()
        } finally {
            cursor?.close()
        }
        // entityList stays null when the cursor was null or empty, and that case is mapped to an
        // empty list.
        return entityList ?: emptyList()
    }

    /**
     * This method checks if the device is having any pending attributes to be synced.
     */
    override fun hasCustomSyncPendingDeviceAttributes(): Boolean {
        var cursor: Cursor? = null
        try {
            sdkInstance.logger.log { "$tag hasCustomSyncPendingDeviceAttributes(): " }
            // Only existence matters here, so just _id is projected and the query stops at one
            // row.
            cursor = dbAdapter.query(
                "CUSTOM_DEVICE_ATTRIBUTES",
                QueryParams(
                    projection = arrayOf("_id"),
                    whereClause = WhereClause(
                        whereClause = "sync_status= ? ",
                        whereArgs = arrayOf("0")
                    ),
                    limit = 1
                )
            )
            cursor?.let {
                if (it.count != 0) {
                    // Returning from inside the try block still runs the finally block, so the
                    // cursor is closed.
                    return true
                }
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag hasCustomSyncPendingDeviceAttributes(): " }
        } finally {
            cursor?.close()
        }
        return false
    }

    /**
     * This method updates the stored entries of the given attributes.
     * Returns -1 if any update fails, else 0.
     */
    @Throws(CryptographyFailedException::class, SecurityModuleMissingException::class)
    override fun updateSyncedDeviceAttributes(attributes: List<DeviceAttributeEntity>): Int {
        sdkInstance.logger.log { "$tag updateSyncedDeviceAttributes(): " }
        // Updates run in list order, and the first one that returns -1 stops the loop. Earlier
        // updates stay applied and later ones are not attempted. There is no catch here, so
        // exceptions from marshalling or the adapter reach the caller.
        attributes.forEach {
            val updateCount = dbAdapter.update(
                tableName = "CUSTOM_DEVICE_ATTRIBUTES",
                contentValues = marshallingHelper.contentValuesFromDeviceAttributeEntity(it),
                whereClause = WhereClause(
                    whereClause = "name = ?",
                    whereArgs = arrayOf(it.attributeName)
                )
            )
            if (updateCount == -1) return -1
        }
        return 0
    }

    /**
     * It deletes the synced entries with time before the set retentionTime.
     * It doesn't delete the entries which are sync pending.
     */
    override fun deleteExpiredCachedDeviceAttributes(currentTime: Long): Int {
        sdkInstance.logger.log { "$tag deleteExpiredCachedDeviceAttributes(): " }
        // The cache time is multiplied by 1000 before it is subtracted. For example, currentTime
        // 1,000,000 with a cache time of 600 gives a cutoff of 400,000, and only rows tracked
        // before that are eligible.
        val retentionTime =
            currentTime - (sdkInstance.remoteConfig.dataTrackingConfig.userAttributeCacheTime * 1000)
        // Only rows with sync_status "1" match, so pending rows are kept whatever their age. The
        // adapter's delete result is returned as is.
        return dbAdapter.delete(
            "CUSTOM_DEVICE_ATTRIBUTES",
            WhereClause(
                whereClause = "tracked_time < ? AND sync_status = ?",
                whereArgs = arrayOf(retentionTime.toString(), "1"),
            )
        )
    }

    override fun deleteAllDeviceAttributes(): Int {
        sdkInstance.logger.log { "$tag deleteAllDeviceAttributes(): " }
        // A null where clause matches every row, whether synced or pending.
        return dbAdapter.delete(
            "CUSTOM_DEVICE_ATTRIBUTES",
            null
        )
    }

    override fun saveFeatureUsageInfo(usageInfo: Map<String, String>) {

        try {
            sdkInstance.logger.log { "$tag saveFeatureUsageInfo(): " }
            // The map is stored as one JSON object string under a single key. A failure is logged
            // and swallowed, which leaves whatever value was stored before.
            dataAccessor.preference.putString(
                key = "core_feature_usage",
                value = Json.encodeToString(usageInfo)
            )
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag saveFeatureUsageInfo(): " }
        }
    }

    override fun getFeatureUsageInfo(): Map<String, String> {
        sdkInstance.logger.log { "$tag getFeatureUsageInfo(): " }
        return try {
            val usageString =
                dataAccessor.preference.getString(
                    key = "core_feature_usage",
                    null
                )
            // requireNotNull throws when the key was never written. That exception, like one from
            // malformed JSON, is caught and yields an empty map.
            Json.decodeFromString<Map<String, String>>(requireNotNull(usageString))
        } catch (t: Throwable) {
            emptyMap()
        }
    }

    override fun storeUsageMetaDataSyncVersion(version: Int) {
        sdkInstance.logger.log { "$tag storeUsageMetaDataSyncVersion(): $version" }
        dataAccessor.preference.putInt("core_usage_meta_data_sync_version", version)
    }

    override fun getUsageMetaDataSyncVersion(): Int {
        sdkInstance.logger.log { "$tag getUsageMetaDataSyncVersion(): " }
        // Returns -1 when no version has been stored yet.
        return dataAccessor.preference.getInt("core_usage_meta_data_sync_version", -1)
    }
}
