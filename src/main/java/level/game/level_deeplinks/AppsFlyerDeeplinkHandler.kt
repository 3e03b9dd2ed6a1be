/*
 * Turns the attribution data in DlData into an in-app Deeplink. It reads link parameters from
 * sdkParams and reports campaign details through EventHelper and the two callbacks. It then asks
 * DeeplinkHandler to resolve a combined "value-sub1" key. The suspended call resumes once on each
 * path, with Deeplink.None when there is no data or a step throws. Both callbacks run
 * synchronously inside the block, so callers receive the sub-value and campaign data before the
 * Deeplink is returned.
 */
package level.game.level_deeplinks

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.zalvivio.sdk.DlData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import level.game.level_core.data.Deeplink
import level.game.level_core.data.EventHelper

class AppsFlyerDeeplinkHandler @Inject constructor(
    private val deeplinksProcessor: DeeplinkHandler,
    private val eventHelper: EventHelper,
    @ApplicationContext private val context: Context
) : DeeplinksResolver {

    override suspend fun listenToDeeplinks(
        eventVia: String?,
        dlData: DlData?,
        isInstall: Boolean,
        onRetrieveSubValue: (String) -> Unit, onRetrieveCampaign: (String, Boolean, String?, String, String, String, String, String) -> Unit
    ): Deeplink = suspendCancellableCoroutine { cont ->
        if (dlData == null) {
            // Null data means there is nothing to read, so no callback, event or resolution
            // happens.
            cont.resume(Deeplink.None)
            return@suspendCancellableCoroutine
        }

        try {
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            // A failed package lookup gives 0 here and "" for the name below, so reporting still
            // goes ahead. On API 28 and later, longVersionCode is narrowed with toInt, which keeps
            // only the low 32 bits.
            val versionCode = try {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                val version = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageInfo.longVersionCode.toInt()
                } else {
                    @Suppress("DEPRECATION")
                    packageInfo.versionCode
                }
                version
            } catch (e: Exception) {
                0
            }
            val version = try {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                packageInfo.versionName ?: ""
            } catch (e: Exception) {
                ""
            }
            val map = dlData.sdkParams
            // Each parameter falls back to "" when its key is absent. Present values are turned
            // into text with toString.
            val deeplinkValue = if (map?.containsKey("deep_link_value") == true) map?.getValue("deep_link_value").toString() else ""
            val subvalue1 = if (map?.containsKey("deep_link_sub1") == true) map?.getValue("deep_link_sub1").toString() else ""
            val subvalue2 = if (map?.containsKey("deep_link_sub2") == true) map?.getValue("deep_link_sub2").toString() else ""
            val linkName = if (map?.containsKey("linkName") == true) map?.getValue("linkName").toString() else ""
            val mediaSource = if (map?.containsKey("mediaSource") == true) map?.getValue("mediaSource").toString() else ""
            // The sub2 value is passed on first, and only when it is non-empty.
            if (subvalue2.isNotEmpty()) {
                onRetrieveSubValue(subvalue2)
            }

            // The event and onRetrieveCampaign happen only when the campaignName key exists.
            // Without it, only the resolution below runs.
            if (map?.containsKey("campaignName") == true) {
                val campaignName = map?.getValue("campaignName").toString()
                // Only the text "true", in any case, gives true; a missing key or any other text
                // gives false.
                val isSkipOnboarding = map?.get("skipOnboarding")?.toString()?.toBoolean() ?: false
                // If ANDROID_ID comes back null, the !! throws and the outer catch resumes with
                // None. In that case neither onRetrieveCampaign nor the resolution runs.
                eventHelper.deeplinkEvent(
                    eventVia ?: "",
                    isSkipOnboarding.toString(),
                    subvalue2,
                    androidId!!,
                    deeplinkValue,
                    subvalue1,
                    linkName,
                    mediaSource,
                    version,
                    versionCode,
                    campaignName,
                    isInstall
                )
                onRetrieveCampaign(
                    campaignName,
                    isSkipOnboarding,
                    eventVia,
                    mediaSource,
                    deeplinkValue,
                    subvalue1,
                    linkName,
                    subvalue2
                )
            }

            // Executors match on "<deep_link_value>-<deep_link_sub1>"
            val deeplinksValue: String = "$deeplinkValue-$subvalue1"

            // For example, deep_link_value "page" with deep_link_sub1 "home" gives "page-home".
            // When both keys are missing, the key is "-" and is still sent for matching.
            val deeplink = deeplinksProcessor.handleDeeplinkParam(deeplinksValue)

            cont.resume(deeplink)
        } catch (e: Exception) {
            // Any exception from reading, reporting or resolving ends in Deeplink.None instead of
            // reaching the caller.
            try {

                val errorDeeplink = Deeplink.None
                cont.resume(errorDeeplink)
            } catch (e: Exception) {
                e.message
                cont.resume(Deeplink.None)
            }
        }
    }
}
