package level.game

import android.net.Uri
import io.fenbelor.sdk.FenbeLor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import level.game.level_core.data.Deeplink
import level.game.level_deeplinks.DeeplinkHandler

/**
 * Handles a deeplink URL via FenbeLor and, if it resolves to a Level screen, navigates to it.
 *
 * Behaviour:
 * - FenbeLor-specific keys are `deep_link_value` and `deep_link_sub1`
 * - Only proceeds to navigation when `deep_link_value` is non-blank
 * - Passes `"${deepLinkValue}-${deepLinkSub1}"` to the FenbeLor deeplink processor
 * - Navigates only when the session allows it, and then sets `hasHandledDeeplink` and `lastDeeplinkUrl`
 */
internal class FenbeLorDeeplinkJob(
    private val uri: Uri,
    private val activity: MainActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Wait until FenbeLor reports it is ready before calling any FenbeLor methods.
        FenbeLorReadyFilterFlow(LevelApplication.fenbeLorReadyState).first()

        // An exception from getInstance or handleDeeplink is caught here, and the job then does
        // nothing.
        val deeplinkResult = runCatching {
            FenbeLor.getInstance().handleDeeplink(uri.toString())
        }

        // Both a thrown failure and a failed returned result end the job silently. Only FenbeLor
        // links go on.
        deeplinkResult.getOrNull()?.getOrNull()?.let { deeplinkData ->
                if (deeplinkData.isFenbelor) {
                    val rawDeeplink = deeplinkData.deeplink

                    if (rawDeeplink.isNullOrBlank()) {
                        return@let
                    }

                    // Extract the deeplink keys from the returned URL
                    val parsedUri = runCatching { Uri.parse(rawDeeplink) }.getOrNull()

                    if (parsedUri == null) {
                        return@let
                    }

                    val deepLinkValue = parsedUri.getQueryParameter("deep_link_value").orEmpty()
                    val deepLinkSub1 = parsedUri.getQueryParameter("deep_link_sub1").orEmpty()

                    if (deepLinkValue.isBlank()) {
                        return@let
                    }

                    // Example: deep_link_value=abc and deep_link_sub1=x give "abc-x"; a missing
                    // sub1 gives "abc-".
                    val suffix = deepLinkValue + "-" + deepLinkSub1

                    val deeplinkResult = activity.fenbeLorDeeplinkProcessor.handleDeeplinkParam(suffix)

                    // None and Deferred results are never navigated to, and nothing is stored when
                    // logged out.
                    if (deeplinkResult != Deeplink.None && deeplinkResult !is Deeplink.Deferred &&
                        activity.sessionManager.isLoggedIn()
                    ) {
                        // Clear first so the new deeplink replaces any earlier one.
                        activity.levelContext.deeplink.value = Deeplink.None
                        activity.levelContext.setDeeplink(deeplinkResult)
                        activity.hasHandledDeeplink = true
                        activity.lastDeeplinkUrl = rawDeeplink
                        val fn = NavigateDeeplink(activity, deeplinkResult, 0)
                        // Queued until the nav host runs it, once the controller has its graph.
                        activity.pendingNavigation.enqueue(fn)
                    }
                }
            }
    }
}

/**
 * MainActivity's FenbeLor path for an opened link: runs [FenbeLorDeeplinkJob] (waits for FenbeLor
 * to be ready, then routes "deep_link_value-deep_link_sub1" through the activity's processor).
 */
suspend fun DeeplinkHandler.handleFenbeLorDeeplink(uri: Uri, activity: MainActivity) = coroutineScope {
    FenbeLorDeeplinkJob(uri, activity)(this)
}
