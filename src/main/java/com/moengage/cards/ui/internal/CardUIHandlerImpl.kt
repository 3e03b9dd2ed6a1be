/*
 * Reports this cards UI module to the core as a single ModuleInfo entry holding its name and
 * version.
 */
package com.moengage.cards.ui.internal

import com.moengage.core.internal.cards.ui.CardUIHandler
import com.moengage.core.internal.model.ModuleInfo

internal class CardUIHandlerImpl : CardUIHandler {

    override fun getModuleInfo(): List<ModuleInfo> {
        return listOf(
            ModuleInfo("cards-ui", "3.1.3")
        )
    }
}
