/*
 * Shows a web page inside the app's scaffold, with a titled top bar, a dimmed overlay while pages
 * load, and back handling. WebViewScreen owns the loading and can-go-back states, the coroutine
 * scope and the link navigator, and passes them to the WebView composable. That composable's
 * client writes the two states as pages start and finish. The screen reads them back: canGoBack
 * enables a back handler that steps through page history, and isLoading shows the overlay.
 * parseQueryParams splits a URL's query for the client's deep link handling.
 */
package level.game.level_core.screens

import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Ref
import level.game.level_core.components.ScreenScaffold
import level.game.level_core.data.EventHelper
import level.game.level_core.data.WebViewInterface
import level.game.level_core.firebase.FirebaseDynamicLinkNavigator
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.ScreenBackgroundColor
import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.CoroutineScope
import level.game.level_core.components.LevelContext
import level.game.level_resources.theme.titleLarge
import unnamed.LocalLevelContext

@Composable
fun WebViewScreen(
    eventHelper: EventHelper,
    navController: NavHostController,
    url: String,
    title: String?,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val levelContext = LocalLevelContext.current
    // Remembered, so it survives recomposition; the client writes to this same MutableState
    // instance.
    val isLoading = remember { mutableStateOf(false) }
    val webViewInterface = WebViewInterface(context)
    val canGoBack = remember { mutableStateOf(false) }
    // Not remembered: each composition makes a fresh holder, and the AndroidView's update step
    // fills it again with the existing view.
    val webViewRef = Ref.ObjectRef<WebView?>()

    val firebaseDynamicLinkNavigator = remember { FirebaseDynamicLinkNavigator() }
    val scope = rememberCoroutineScope()

    // Enabled only while the page has history; otherwise back presses pass on to outer handlers.
    BackHandler(enabled = canGoBack.value) {
        webViewRef.element?.goBack()
    }

    Box(modifier = Modifier
        .fillMaxSize()
        .background(ScreenBackgroundColor)
        .safeDrawingPadding()) {

        // The top-bar back arrow calls onBack directly and ignores page history, unlike the system
        // back press.
        ScreenScaffold(
            title = {
                BaseText(heading = title)
            },
            topBackgroundColor = LevelTheme.colors.topBarColor,
            backTint = LevelTheme.colors.iconColor,
            onBackTap = {
                onBack()
            },
            extraHorizontalScreenPadding = 0.dp
        ) {
            WebView(webViewInterface,url, webViewRef,isLoading,canGoBack, navController = navController, eventHelper = eventHelper, title = title, levelContext = levelContext, scope = scope, firebaseDynamicLinkNavigator = firebaseDynamicLinkNavigator)
        }

        // Dimmed overlay that blocks touches while a page is loading
        AnimatedVisibility(
            visible = isLoading.value,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.7f)).clickable(
                enabled = false,
                onClick = {},
                indication = null,
                interactionSource = remember { MutableInteractionSource() }
            )
            )
        }
    }
}

fun parseQueryParams(url: String): LinkedHashMap<String, String> {
    val queryParams = LinkedHashMap<String, String>()
    val index = url.indexOf("?")
    if (index != -1) {
        val queryString = url.substring(index + 1)
        val params = queryString.split("&")
        for (param in params) {
            val keyValue = param.split("=")
            if (keyValue.size == 2) {
                queryParams[keyValue[0]] = keyValue[1]
            }
        }
    }
    return queryParams
}

/** The page title of the web view's top bar, on one line. */
@Composable
private fun BaseText(heading: String?) {
    Text(text = heading.orEmpty(), maxLines = 1, overflow = TextOverflow.Ellipsis, style = titleLarge)
}

/**
 * The page itself: a WebView (JavaScript on, webViewInterface reachable as "Android") that loads
 * url, keeps its loading and can-go-back flags in the given states through
 * WebViewNavigationClient (which also routes the app's own links), and is handed to webViewRef.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
internal fun WebView(
    webViewInterface: WebViewInterface,
    url: String,
    webViewRef: Ref.ObjectRef<WebView?>,
    isLoading: MutableState<Boolean>,
    canGoBack: MutableState<Boolean>,
    navController: NavHostController,
    eventHelper: EventHelper,
    title: String?,
    levelContext: LevelContext,
    scope: CoroutineScope,
    firebaseDynamicLinkNavigator: FirebaseDynamicLinkNavigator
) {
    // The factory runs once per view, so settings, the client and the first load happen only at
    // creation. On later compositions, update points the current webViewRef at the existing view.
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                // Registered before loadUrl, because an added interface takes effect only from the
                // next page load.
                addJavascriptInterface(webViewInterface, "Android")
                // Installed before loadUrl, so the first page's start and finish callbacks already
                // update isLoading and canGoBack.
                webViewClient = WebViewNavigationClient(isLoading, canGoBack, navController, eventHelper, url, levelContext, context, scope, firebaseDynamicLinkNavigator)
                loadUrl(url)
                // Stored here as well, so back handling can reach the view before any update call.
                webViewRef.element = this
            }
        },
        update = { webViewRef.element = it }
    )
}
