/*
 * Supplies this UI module's name and version as a one-entry ModuleInfo list for the core
 * InboxUIHandler contract.
 */
package com.moengage.inbox.ui.internal

import com.moengage.core.internal.inbox.ui.InboxUIHandler
import com.moengage.core.internal.model.ModuleInfo

internal class InboxUIHandlerImpl : InboxUIHandler {

    override fun getModuleInfo(): List<ModuleInfo> {
        return listOf(ModuleInfo("inbox-ui", "4.1.0"))
    }
}
