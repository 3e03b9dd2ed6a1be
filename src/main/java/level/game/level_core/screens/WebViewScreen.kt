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
    val isLoading = remember { mutableStateOf(false) }
    val webViewInterface = WebViewInterface(context)
    val canGoBack = remember { mutableStateOf(false) }
    val webViewRef = Ref.ObjectRef<WebView?>()

    val firebaseDynamicLinkNavigator = remember { FirebaseDynamicLinkNavigator() }
    val scope = rememberCoroutineScope()

    BackHandler(enabled = canGoBack.value) {
        webViewRef.element?.goBack()
    }

    Box(modifier = Modifier
        .fillMaxSize()
        .background(ScreenBackgroundColor)
        .safeDrawingPadding()) {

        ScreenScaffold(
            title = {
                BaseText(heading = title)
            },
            topBarCircleColor = LevelTheme.colors.topBarColor,
            iconTint = LevelTheme.colors.iconColor,
            circleContentColor = LevelTheme.colors.topBarColor,
            onBackPressed = {
                onBack()
            },
            horizontalPadding = 0.dp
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
