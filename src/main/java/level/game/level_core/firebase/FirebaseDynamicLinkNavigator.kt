package level.game.level_core.firebase

import android.content.Intent
import androidx.navigation.NavHostController
import level.game.level_core.components.LevelContext
import level.game.level_core.data.Deeplink
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.deeplinkNavigation
import level.game.level_deeplinks.DeeplinkHandler
import level.game.level_deeplinks.deeplinks.ActivityDeeplinksExecutor
import level.game.level_deeplinks.deeplinks.PageDeeplinkExecutor

/**
 * Opens the screen a shared link points to. The app's shared links carry the target in their
 * deep_link_value / deep_link_sub1 query parameters (as TrackierDeeplinkGenerator writes them);
 * "<value>-<sub1>" is resolved to a page or an activity as the attribution links are.
 */
class FirebaseDynamicLinkNavigator {

    private val deeplinkProcessor = DeeplinkHandler(setOf(PageDeeplinkExecutor(), ActivityDeeplinksExecutor()))

    fun navigate(
        eventHelper: EventHelper,
        resetDynamicDeeplinkState: () -> Unit,
        intent: Intent,
        navController: NavHostController,
        resetPlayerOnEnd: () -> Unit,
        levelContext: LevelContext,
        isLoggedIn: Boolean,
        premiumPushPageRecompose: () -> Unit,
        navigationName: String
    ) {
        val query = intent.data?.encodedQuery ?: return
        val params = parseQueryParams(query)
        val deepLinkValue = params["deep_link_value"].orEmpty()
        if (deepLinkValue.isBlank()) return
        val deeplink = deeplinkProcessor.handleDeeplinkParam(deepLinkValue + "-" + params["deep_link_sub1"].orEmpty())
        if (deeplink == Deeplink.None) return
        resetDynamicDeeplinkState()
        eventHelper.pageVisitEvent(deepLinkValue, navigationName)
        // Logged out, the link is kept and opened after sign-in, as the other deep links are.
        if (!isLoggedIn) {
            levelContext.setDeeplink(deeplink)
            return
        }
        navController.deeplinkNavigation(
            deeplink = deeplink,
            eventHelper = eventHelper,
            navigateToCommunity = resetPlayerOnEnd,
            navigateToAstro = { premiumPushPageRecompose() },
            dataPreferencesManager = levelContext.preferences()
        )
    }
}

// Splits "a=1&b=2" into key/value pairs; a missing key or value becomes an empty string.
fun parseQueryParams(query: String): HashMap<String, String> {
    val parsedParams = HashMap<String, String>()
    val params = query.split("&".toRegex()).dropLastWhile { it.isEmpty() }
        .toTypedArray()
    for (param in params) {
        val keyValue = param.split("=".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()

        val key = keyValue.getOrNull(0).orEmpty()
        // For "a=b=c" the value is "b", and anything after a second "=" is dropped.
        val value = keyValue.getOrNull(1).orEmpty()

        // A repeated key keeps the last value seen.
        parsedParams[key] = value
    }
    return parsedParams
}
