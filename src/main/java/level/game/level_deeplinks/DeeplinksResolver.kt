package level.game.level_deeplinks

import com.zalvivio.sdk.DlData
import level.game.level_core.data.Deeplink

/**
 * Turns the deep-link data an attribution SDK delivered into a Deeplink: onRetrieveSubValue gets
 * deep_link_sub2, onRetrieveCampaign the campaign fields (campaign name, skip onboarding, event
 * via, media source, deep_link_value, deep_link_sub1, link name, deep_link_sub2).
 */
interface DeeplinksResolver {
    suspend fun listenToDeeplinks(
        eventVia: String?,
        dlData: DlData?,
        isInstall: Boolean,
        onRetrieveSubValue: (String) -> Unit,
        onRetrieveCampaign: (String, Boolean, String?, String, String, String, String, String) -> Unit
    ): Deeplink
}
