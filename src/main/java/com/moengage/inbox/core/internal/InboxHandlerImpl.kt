/*
 * Plugs the inbox core module into the SDK's inbox handler hooks. It reports the module name and
 * version, and hands database migration to a DatabaseMigrationHandler built from both the
 * unencrypted and encrypted instances and adapters. It also clears stored inbox messages for an
 * instance through that instance's repository.
 */
package com.moengage.inbox.core.internal

import android.content.Context
import com.moengage.core.internal.inbox.InboxHandler
import com.moengage.core.internal.model.ModuleInfo
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.storage.database.DbAdapter
import com.moengage.inbox.core.internal.repository.local.DatabaseMigrationHandler

internal class InboxHandlerImpl : InboxHandler {

    override val moduleInfo: List<ModuleInfo>
        get() = listOf(ModuleInfo("inbox-core", "4.1.0"))

    override fun onDatabaseMigration(
        context: Context,
        unencryptedSdkInstance: SdkInstance,
        encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DbAdapter,
        encryptedDbAdapter: DbAdapter
    ) {
        // A fresh handler is created on each call, so no migration state is kept between calls.
        DatabaseMigrationHandler(
            context = context,
            unencryptedSdkInstance = unencryptedSdkInstance,
            encryptedSdkInstance = encryptedSdkInstance,
            unencryptedDbAdapter = unencryptedDbAdapter,
            encryptedDbAdapter = encryptedDbAdapter
        ).migrate()
    }

    override fun clearData(context: Context, sdkInstance: SdkInstance) {
        try {
            sdkInstance.logger.log { "$tag clearData() : " }
            val dataAccessor = InboxCoreInstanceProvider.getRepositoryForInstance(context, sdkInstance)
            dataAccessor.deleteAllMessages()
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag clearData() : " }
        }
    }

    private val tag = "InboxCore_4.1.0_InboxHandlerImpl"
}
