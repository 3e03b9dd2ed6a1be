/*
 * Reports this module to the core SDK as one ModuleInfo entry; the getter builds a new one-element
 * list on every access.
 */
package com.moengage.campaigns.core.internal

import com.moengage.core.internal.campaignscore.CampaignsCoreHandler
import com.moengage.core.internal.model.ModuleInfo

class CampaignsCoreHandlerImpl : CampaignsCoreHandler {

    override val moduleInfo: List<ModuleInfo>
        get() = listOf(
            ModuleInfo(
                "campaigns-core",
                "1.2.1",
                true
            )
        )
}
