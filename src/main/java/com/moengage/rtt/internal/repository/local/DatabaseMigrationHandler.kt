/*
 * Copies each device trigger row from the unencrypted database into the encrypted one. Each side
 * has its own MarshallingHelper built from that side's SdkInstance. The unencrypted helper turns a
 * cursor row into a campaign, and the encrypted helper turns that campaign back into content
 * values for insertion.
 */
package com.moengage.rtt.internal.repository.local

import android.content.Context
import android.database.Cursor
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.QueryParams
import com.moengage.core.internal.storage.database.DbAdapter
import com.moengage.core.internal.storage.database.contract.PROJECTION_DEVICE_TRIGGERS

internal class DatabaseMigrationHandler(
    context: Context,

    unencryptedSdkInstance: SdkInstance,
    private val encryptedSdkInstance: SdkInstance,

    private val unencryptedDbAdapter: DbAdapter,
    private val encryptedDbAdapter: DbAdapter
) {

    private val tag = "RTT_4.1.1_DatabaseMigrationHelper"

    //region Marshalling Helper
    private val unEncryptedMarshallingHelper = MarshallingHelper(context, unencryptedSdkInstance)

    private val encryptedMarshallingHelper =
        MarshallingHelper(context, encryptedSdkInstance)
    // endregion

    /**
     * This method performs the migration operation.
     */
    internal fun migrate() {
        // Declared outside the try so that the finally block can close it whichever way migrate()
        // exits.
        var cursor: Cursor? = null
        try {
            encryptedSdkInstance.logger.log {
                "$tag migrate() : will migrate data"
            }
            //1. Query device triggers from un-encrypted database
            cursor = unencryptedDbAdapter.query(
                "DEVICE_TRIGGERS",
                QueryParams(
                    PROJECTION_DEVICE_TRIGGERS,
                    null
                )
            )

            //2. Move through each eligible device trigger and insert it in encrypted database
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // A null campaign returns from migrate() at once, which leaves later rows
                    // uncopied and skips the completion log; the finally block still closes the
                    // cursor.
                    val triggerCampaign =
                        unEncryptedMarshallingHelper.campaignFromCursor(cursor) ?: return

                    // Rows are inserted one at a time, and nothing here deletes them from the
                    // unencrypted database.
                    encryptedDbAdapter.insert(
                        "DEVICE_TRIGGERS",
                        encryptedMarshallingHelper.getContentValues(triggerCampaign)
                    )
                } while (cursor.moveToNext())
            }
            encryptedSdkInstance.logger.log { "$tag migrate() : migration completed" }
        } catch (e: Throwable) {
            // Any failure stops the copy at that row and is logged instead of being thrown to the
            // caller.
            encryptedSdkInstance.logger.log(1, e) {
                "$tag migrate() : "
            }
        } finally {
            //3. Close the cursor.
            cursor?.close()
        }
    }
}
