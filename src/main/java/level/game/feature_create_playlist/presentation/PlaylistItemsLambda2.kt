/*
 * Builds parts of the playlist and web screens from one argument, with the branch fixed by kind at
 * construction. Kind 0 receives a LazyListScope and adds one lazy item per entry in
 * CreatePlaylistState.items. Kinds 1 and 2 receive a Context, create a configured WebView, load
 * the URL held in type, store the view in a Ref and return it. Kind 3 receives a list of
 * ActivityResponse, starts playback through AudioViewModel, logs an activity event and opens the
 * music player. Each of the four constructors sets one kind, and the untyped fields are cast back
 * per branch, so their meaning depends on which constructor ran.
 */
package level.game.feature_create_playlist.presentation

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.data.WebViewInterface
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.firebase.FirebaseDynamicLinkNavigator
import level.game.level_core.screens.`StripePaymentWebViewKt$StripePaymentWebView$2$1$1$1`
import level.game.level_core.screens.`WebViewScreenKt$WebViewScreen$2$3$1$1$1`
import level.game.utils.navigateToMusicPlayer
import kotlin.jvm.internal.Ref
import java.util.Objects
import java.util.concurrent.TimeUnit

class PlaylistItemsLambda2 : (Any?) -> Any? {
    /**
     * Set only by the constructors to 0, 1, 2 or 3. invoke treats every value other than 0, 1 and
     * 2 as the playback branch.
     */
    @JvmField val kind: Int
    /**
     * Holds the creation type in kind 0 and the URL given to loadUrl in kinds 1 and 2. In kind 3
     * it is the activity type, where "Journey" narrows playback to one activity.
     */
    @JvmField val type: String
    /**
     * The Any? fields hold different types per kind. For example, onDismiss is a Function0 in
     * kinds 0 and 1, a FirebaseDynamicLinkNavigator in kind 2 and the activity id String in kind
     * 3. A value of the wrong type fails at its cast in invoke.
     */
    @JvmField val state: Any?
    @JvmField val playlistId: String
    @JvmField val playlistName: Any?
    @JvmField val levelContext: Any?
    @JvmField val theme: Any?
    @JvmField val callback: Any?
    @JvmField val helper: Any?
    @JvmField val navigator: Any?
    @JvmField val scope: Any?
    @JvmField val onDismiss: Any?

    constructor(
        state: CreatePlaylistState,
        levelContext: LevelContext,
        theme: Typography,
        helper: EventHelper,
        type: String,
        callback: Function1<*, *>,
        navigator: SnackbarLaunchAction,
        playlistId: String,
        scope: SnackbarMessageHandler,
        playlistName: String,
        onDismiss: Function0<*>,
    ) : super() {
        this.kind = 0
        this.state = state
        this.levelContext = levelContext
        this.theme = theme
        this.helper = helper
        this.type = type
        this.callback = callback
        this.navigator = navigator
        this.playlistId = playlistId
        this.scope = scope
        this.playlistName = playlistName
        this.onDismiss = onDismiss
    }

    /**
     * Kind 1 keeps its Ref in levelContext, while the kind 2 constructor stores its Ref in theme,
     * so the two web branches read it from different fields.
     */
    constructor(
        state: WebViewInterface,
        type: String,
        levelContext: Ref.ObjectRef<*>,
        theme: MutableState<*>,
        helper: MutableState<*>,
        playlistId: String,
        playlistName: String,
        callback: Function1<*, *>,
        navigator: String,
        onDismiss: Function0<*>,
        scope: MutableState<*>,
    ) : super() {
        this.kind = 1
        this.state = state
        this.type = type
        this.levelContext = levelContext
        this.theme = theme
        this.helper = helper
        this.playlistId = playlistId
        this.playlistName = playlistName
        this.callback = callback
        this.navigator = navigator
        this.onDismiss = onDismiss
        this.scope = scope
    }

    constructor(
        state: WebViewInterface,
        type: String,
        theme: Ref.ObjectRef<*>,
        playlistName: MutableState<*>,
        callback: MutableState<*>,
        navigator: NavHostController,
        helper: EventHelper,
        playlistId: String,
        levelContext: LevelContext,
        scope: CoroutineScope,
        onDismiss: FirebaseDynamicLinkNavigator,
    ) : super() {
        this.kind = 2
        this.state = state
        this.type = type
        this.theme = theme
        this.playlistName = playlistName
        this.callback = callback
        this.navigator = navigator
        this.helper = helper
        this.playlistId = playlistId
        this.levelContext = levelContext
        this.scope = scope
        this.onDismiss = onDismiss
    }

    /**
     * In kind 3 most values are Strings passed straight to playActivities and the event. scope
     * holds the Context used to open the player, and onDismiss holds the activity id to start
     * from.
     */
    constructor(
        type: String,
        state: AudioViewModel,
        playlistId: String,
        playlistName: String,
        levelContext: String,
        theme: String,
        callback: String,
        helper: EventHelper,
        navigator: String,
        scope: Context,
        onDismiss: String,
    ) : super() {
        this.kind = 3
        this.type = type
        this.state = state
        this.playlistId = playlistId
        this.playlistName = playlistName
        this.levelContext = levelContext
        this.theme = theme
        this.callback = callback
        this.helper = helper
        this.navigator = navigator
        this.scope = scope
        this.onDismiss = onDismiss
    }

    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val playlistState = state as CreatePlaylistState
                val currentContext = levelContext as LevelContext
                val typography = theme as Typography
                val eventHelper = helper as EventHelper
                val onEvent = callback as Function1<*, *>
                val launchAction = navigator as SnackbarLaunchAction
                val messageHandler = scope as SnackbarMessageHandler
                val nameValue = playlistName as String
                val onDone = onDismiss as Function0<*>
                val listScope = p1 as LazyListScope
                // The count passed to items and the list handed to both builders come from this
                // single read of playlistState.items.
                val items = playlistState.items
                val size = items.size
                val contentType = CreatePlaylistItemsDefault3(items)
                val itemContent = CreatePlaylistItemsDefault4(
                    items,
                    currentContext,
                    playlistState,
                    typography,
                    eventHelper,
                    this.type,
                    onEvent,
                    launchAction,
                    this.playlistId,
                    messageHandler,
                    nameValue,
                    onDone,
                )
                // No key is given. Item content is CreatePlaylistItemsDefault4 wrapped in a
                // ComposableLambdaImpl, and contentType comes from CreatePlaylistItemsDefault3
                // over the same list.
                listScope.items(size, null, contentType, ComposableLambdaImpl(itemContent, 802480018, true))
                return Unit
            }

            1 -> {
                val webInterface = state as WebViewInterface
                val webViewRef = levelContext as Ref.ObjectRef<Any?>
                val themeState = theme as MutableState<*>
                val helperState = helper as MutableState<*>
                val nameValue = playlistName as String
                val callbackFn = callback as Function1<*, *>
                val navigatorValue = navigator as String
                val dismissFn = onDismiss as Function0<*>
                val scopeState = scope as MutableState<*>
                // Here the argument is the Context for the new WebView. This branch returns the
                // view itself, whereas kinds 0 and 3 return Unit.
                val context = p1 as Context
                val view = WebView(context)
                // -1 for both dimensions is ViewGroup.LayoutParams.MATCH_PARENT, so the view fills
                // its parent.
                view.layoutParams = ViewGroup.LayoutParams(-1, -1)
                // The client gets the two shared states, the playlistId, name, callback, navigator
                // string, dismiss function and scope state. It is set before loadUrl, so it
                // already handles the first page load.
                view.webViewClient =
                    `StripePaymentWebViewKt$StripePaymentWebView$2$1$1$1`(
                        themeState,
                        helperState,
                        playlistId,
                        nameValue,
                        callbackFn,
                        navigatorValue,
                        dismissFn,
                        scopeState
                    )
                view.settings.domStorageEnabled = true
                view.settings.allowContentAccess = true
                view.settings.allowFileAccess = true
                // JavaScript must stay enabled for page scripts to call the object registered as
                // "Android" below.
                view.settings.javaScriptEnabled = true
                view.settings.loadWithOverviewMode = true
                view.settings.useWideViewPort = true
                view.settings.builtInZoomControls = false
                view.settings.displayZoomControls = false
                // Mixed content is never allowed, so an https page cannot load resources over
                // plain http.
                view.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                // For example, "(Linux; Android 13; wv)" becomes "(Linux; Android 13)". Every
                // occurrence of "; wv" is removed, and the fallback applies only when the setting
                // returns null.
                val userAgentString = view.settings.userAgentString
                // Drop the WebView marker from the user agent, or fall back to a mobile Chrome one
                view.settings.userAgentString =
                    userAgentString?.replace("; wv", "")
                        ?: "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36"
                // Objects added this way become visible to page scripts only on the next load.
                // Adding this one before loadUrl makes "Android" available to the first page.
                view.addJavascriptInterface(webInterface, "Android")
                view.loadUrl(type)
                // The view is stored in the caller's Ref as well as returned, so code holding the
                // Ref can reach it later.
                webViewRef.element = view
                return view
            }

            2 -> {
                val webInterface = state as WebViewInterface
                // Kind 2 reads its Ref from theme and its LevelContext from levelContext, while
                // kind 1 keeps its Ref in levelContext.
                val webViewRef = theme as Ref.ObjectRef<Any?>
                val nameState = playlistName as MutableState<*>
                val callbackState = callback as MutableState<*>
                val navController = navigator as NavHostController
                val eventHelper = helper as EventHelper
                val currentContext = levelContext as LevelContext
                val coroutineScope = scope as CoroutineScope
                val linkNavigator = onDismiss as FirebaseDynamicLinkNavigator
                val context = p1 as Context
                val view = WebView(context)
                view.layoutParams = ViewGroup.LayoutParams(-1, -1)
                // Besides two states, this client receives the NavHostController, helper,
                // LevelContext, Context, scope and link navigator, none of which kind 1's client
                // gets. The settings that follow match kind 1.
                view.webViewClient = `WebViewScreenKt$WebViewScreen$2$3$1$1$1`(
                    nameState,
                    callbackState,
                    navController,
                    eventHelper,
                    this.playlistId,
                    currentContext,
                    context,
                    coroutineScope,
                    linkNavigator,
                )
                view.settings.domStorageEnabled = true
                view.settings.allowContentAccess = true
                view.settings.allowFileAccess = true
                view.settings.javaScriptEnabled = true
                view.settings.loadWithOverviewMode = true
                view.settings.useWideViewPort = true
                view.settings.builtInZoomControls = false
                view.settings.displayZoomControls = false
                view.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                val userAgentString2 = view.settings.userAgentString
                // Drop the WebView marker from the user agent, or fall back to a mobile Chrome one
                view.settings.userAgentString =
                    userAgentString2?.replace("; wv", "")
                        ?: "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36"
                view.settings.userAgentString
                view.addJavascriptInterface(webInterface, "Android")
                view.loadUrl(type)
                webViewRef.element = view
                return view
            }

            else -> {
                val audioViewModel = state as AudioViewModel
                val nameValue = playlistName as String
                val levelContextValue = levelContext as String
                val themeValue = theme as String
                val callbackValue = callback as String
                val eventHelper = helper as EventHelper
                val navigatorValue = navigator as String
                val context = scope as Context
                val activityId = onDismiss as String
                // The argument is the activity list. onDismiss holds the id to look for, compared
                // against the string form of each activity id.
                val list = p1 as List<ActivityResponse>
                var objectOrNull: ActivityResponse? = null
                val iterator = list.iterator()
                // A linear search finds the first activity whose id string equals activityId. With
                // no match, or an empty list, response ends as null.
                while (true) {
                    if (!iterator.hasNext()) {
                        objectOrNull = null
                        break
                    }
                    objectOrNull = iterator.next()
                    if (objectOrNull.id.toString() == activityId) {
                        break
                    }
                }
                val response = objectOrNull
                val typeValue = this.type
                // For "Journey" only the matched activity is played, or nothing when there was no
                // match. Any other type plays the whole list.
                val playList = if (typeValue == "Journey") {
                    if (response != null) listOf(response) else emptyList()
                } else {
                    list
                }
                Objects.toString(list)
                Objects.toString(response)
                Objects.toString(playList)
                // The start index is always 0 for "Journey". Otherwise it is the position of the
                // first matching id: with ids 5, 9, 12 and activityId "9" it is 1, while with "7"
                // the loop ends at -1, which is reset to 0.
                val areEqual = typeValue == "Journey"
                var startIndex = 0
                if (!areEqual) {
                    val iterator2 = playList.iterator()
                    while (true) {
                        if (!iterator2.hasNext()) {
                            startIndex = -1
                            break
                        }
                        if (iterator2.next().id.toString() == activityId) {
                            break
                        }
                        startIndex++
                    }
                    if (startIndex < 0) {
                        startIndex = 0
                    }
                }
                val playlistIdValue = this.playlistId
                // playlistId fills both of the first two id arguments. The String fields, the
                // chosen list and the start index follow.
                AudioViewModel.playActivities(
                    audioViewModel,
                    playlistIdValue,
                    playlistIdValue,
                    nameValue,
                    levelContextValue,
                    themeValue,
                    typeValue,
                    callbackValue,
                    playList,
                    startIndex,
                    0,
                    3584
                )
                // With no matching activity, each event field falls back to an empty string or 0,
                // so the event is still logged. Language is read twice with the same fallback:
                // once as the raw id and once for getLanguageNameFromId.
                val coachName = response?.coachName ?: ""
                val intValue = response?.language ?: 0
                val intValue2 = response?.language ?: 0
                val languageNameFromId = eventHelper.getLanguageNameFromId(intValue2)
                val action = EventHelper.ActivityAction.Start
                // An empty playlistId makes the event source the callback string. Any other
                // playlistId uses the playlist name.
                val eventSource = if (playlistIdValue == "") callbackValue else nameValue
                val activityIdText = response?.id?.toString() ?: ""
                val name = response?.name ?: ""
                val activityUrl = response?.activityUrl ?: ""
                val category = response?.category ?: ""
                val unit = TimeUnit.SECONDS
                val seconds: Long = response?.timeInSeconds?.toLong() ?: 0L
                // toMinutes truncates, so 150 seconds is logged as "2" and 59 seconds as "0".
                val minutes = unit.toMinutes(seconds).toString()
                // A missing or non-numeric contentTechnique becomes 0, while "12" becomes 12.
                val techniqueId = if (response != null) {
                    val contentTechnique = response.contentTechnique
                    (if (contentTechnique == null) null else contentTechnique.toIntOrNull()) ?: 0
                } else {
                    0
                }
                val techniqueName = response?.techniqueName ?: ""
                // The literals "Music", the two empty strings and "Normal" are the same on every
                // call, whatever type holds.
                eventHelper.activityEvent(
                    coachName,
                    "Music",
                    intValue,
                    languageNameFromId,
                    techniqueId,
                    techniqueName,
                    action,
                    typeValue,
                    eventSource,
                    activityIdText,
                    name,
                    activityUrl,
                    category,
                    minutes,
                    "",
                    "",
                    "Normal",
                    playlistIdValue,
                    navigatorValue,
                    levelContextValue,
                    themeValue,
                )
                // The player screen opens only after playback has been started and the event
                // logged.
                navigateToMusicPlayer(context)
                return Unit
            }
        }
    }
}
