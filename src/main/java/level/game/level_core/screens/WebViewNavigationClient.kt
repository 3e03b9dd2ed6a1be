package level.game.level_core.screens

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import java.net.URISyntaxException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.level_core.components.LevelContext
import level.game.level_core.data.Deeplink
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.deeplinkNavigation
import level.game.level_core.firebase.FirebaseDynamicLinkNavigator

class WebViewNavigationClient(
    private val pageLoading: MutableState<Boolean>,
    private val canGoBackState: MutableState<Boolean>,
    private val navController: NavHostController,
    private val eventHelper: EventHelper,
    private val url: String?,
    private val levelContext: LevelContext,
    private val context: Context,
    private val scope: CoroutineScope,
    private val navigator: FirebaseDynamicLinkNavigator
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        // Cleared before the script runs, so the loading overlay hides whatever the script does.
        pageLoading.value = false
        view.evaluateJavascript(
            """(function() {
    // Remove the AdSense script from the DOM
    var adsenseScript = document.querySelector('script[src="https://pagead2.googlesyndication.com/pagead/js/adsbygoogle.js?client=ca-pub-XXXXXXXXXXXXXXXX"]');
    if (adsenseScript) {
        adsenseScript.parentNode.removeChild(adsenseScript);
    }

    // Optional: Remove AdSense containers (if any are already loaded)
    document.querySelectorAll('ins.adsbygoogle').forEach(function(ad) {
        ad.remove();
    });
})();""",
            null
        )
    }

    override fun onPageStarted(view: WebView, s: String?, bitmap: Bitmap?) {
        pageLoading.value = true
        // Read only at page start, so canGoBackState changes only when a load begins.
        canGoBackState.value = view.canGoBack()
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        val errorLog = "WebView Error:\n" +
                "URL: ${request?.url}\n" +
                "Error Code: ${error?.errorCode}\n" +
                "Error Description: ${error?.description}"

    }

    /**
     * Returns true on every path, so the WebView never loads a request by itself; ordinary URLs
     * reach the page through the explicit loadUrl at the end. A null request gives the string
     * "null".
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        (request?.url.toString()).let { urlString ->
            if(urlString.startsWith("level://") || urlString.contains("deep_link_value")){
                var linkId = "7"
                var linkParam = "page"
                val queryParams = parseQueryParams(urlString)
                // parseQueryParams already keeps one value per key, the last one, so each case
                // here runs at most once.
                for ((key, value) in queryParams) {
                    when(key) {
                        "deep_link_value" -> linkParam = value
                        "deep_link_sub1" -> linkId = value
                    }
                }
                // A substring test: "open_activity" counts as an activity, and anything else
                // counts as a page.
                val isActivity = linkParam.contains("activity")
                val deeplink = if(isActivity){
                    Deeplink.Activity(id = linkId)
                } else{
                    Deeplink.Page(id = linkId)
                }
                // The subsection comes from the screen's starting url, not from the clicked link.
                navController.deeplinkNavigation(deeplink, eventHelper, navigateToCommunity = {}, navigateToAstro = {}, subsection = "blog_${url}", isFromWhatsNew = false, dataPreferencesManager = levelContext.preferences())
                return true
            }

            if (urlString.startsWith("mailto:")) {
                try {
                    val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(urlString))
                    context.startActivity(emailIntent)
                } catch (e: ActivityNotFoundException) {
                    // No email client installed; ignore.
                }
                return true // Do not load this URL in the WebView
            }

            if (urlString.startsWith("intent://")) {
                try {
                    val intent = Intent.parseUri(urlString, Intent.URI_INTENT_SCHEME)
                    // Pinned to one package, so the parsed intent can only resolve to components
                    // in that package.
                    intent.setPackage("level.game")

                    // Runs in the screen's scope, so it is cancelled when the screen leaves
                    // composition; this method returns true without waiting for it.
                    scope.launch {
                        navigator.navigate(
                            eventHelper = eventHelper,
                            resetDynamicDeeplinkState = {},
                            intent = intent,
                            navController = navController,
                            resetPlayerOnEnd = {},
                            levelContext = levelContext,
                            isLoggedIn = true,
                            premiumPushPageRecompose = {},
                            navigationName = "WebView"
                        )
                    }
                    return true
                } catch (e: URISyntaxException) {
                    // Malformed intent URI: fall through and load it in the WebView.
                }
            }

            view?.loadUrl(urlString)
        }
        return true
    }
}
