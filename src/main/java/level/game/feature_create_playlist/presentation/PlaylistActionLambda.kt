/*
 * Packs the arguments of one of two public constructors into nine untyped slots plus a variant
 * tag, and invoke casts those slots back to their types to do that variant's work. Variant 0 takes
 * an Int, reports an "Add To Playlist" click and hands a CreatePlaylistEvents.AlterPlaylist event
 * to the callback, returning Unit. Variant 1 takes a Context, builds a full-size WebView for the
 * payment page, records it in the shared reference and returns it. The slot each constructor fills
 * must match the cast invoke applies, or the call fails with ClassCastException.
 */
package level.game.feature_create_playlist.presentation

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import level.game.level_core.data.EventHelper
import level.game.level_core.data.WebViewInterface
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.screens.RazorpayPaymentWebViewClient

/** Variant 0 handles an "Add To Playlist" click; variant 1 builds the payment WebView. */
class PlaylistActionLambda private constructor(
    private val variant: Int,
    private val source: Any?,
    private val value: String,
    private val callback: (Any?) -> Unit,
    private val holder: Any?,
    private val input: Any?,
    private val payload: Any?,
    private val extraState: Any?,
    private val extra: Any?,
) : (Any?) -> Any? {

    /**
     * Slot mapping for variant 0: currentSkillGroup goes to value, replaceVersion to holder,
     * element to input, activity to payload, target to extraState and age to extra.
     */
    constructor(
        eventHelper: EventHelper,
        currentSkillGroup: String,
        callback: (Any?) -> Unit,
        activity: ActivityResponse,
        target: PlaylistSelection,
        replaceVersion: String,
        element: String,
        age: PlaylistActionHandler,
    ) : this(0, eventHelper, currentSkillGroup, callback, replaceVersion, element, activity, target, age)

    /**
     * Slot mapping for variant 1: baseUrl goes to value and is the URL loaded; the WebView
     * reference goes to holder and the four state holders to input, payload, extraState and extra.
     */
    constructor(
        webViewInterface: WebViewInterface,
        baseUrl: String,
        razorpayWebView: Ref.ObjectRef<WebView?>,
        mutableStateOfRazorpayWebView: MutableState<Boolean>,
        razorpayWebViewError: MutableState<Boolean>,
        razorpayExceptionError: MutableState<String>,
        callback: (Any?) -> Unit,
        razorpayPageLoading: MutableState<Boolean>,
    ) : this(
        1,
        webViewInterface,
        baseUrl,
        callback,
        razorpayWebView,
        mutableStateOfRazorpayWebView,
        razorpayWebViewError,
        razorpayExceptionError,
        razorpayPageLoading
    )

    /**
     * The casts to generic MutableState and Ref types are unchecked because type arguments are
     * erased at runtime; only the raw class is checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val eventHelper = this.source as EventHelper
                val activity = this.payload as ActivityResponse
                val target = this.extraState as PlaylistSelection
                val replaceVersion = this.holder as String
                val element = this.input as String
                val age = this.extra as PlaylistActionHandler
                // The argument must be a non-null Int; anything else throws ClassCastException
                // before any event is logged.
                val userStackTop = p1 as Int
                val currentSkillGroup = this.value
                // Only the exact string "3" yields "Music"; for example "1" or "" both report
                // "Sleep".
                eventHelper.buttonClickedEvent(
                    "Add To Playlist",
                    "Create Playlist Screen",
                    if (currentSkillGroup == "3") "Music" else "Sleep"
                )
                // A null activity category is sent as an empty string.
                val event = CreatePlaylistEvents.AlterPlaylist(
                    userStackTop,
                    activity.category ?: "",
                    target,
                    currentSkillGroup,
                    replaceVersion,
                    kotlinx.serialization.internal.c(age, 4),
                    element
                )
                this.callback.invoke(event)
                return Unit
            }

            else -> {
                val webViewInterface = this.source as WebViewInterface
                val razorpayWebView = this.holder as Ref.ObjectRef<WebView?>
                val mutableStateOfRazorpayWebView = this.input as MutableState<Boolean>
                val razorpayWebViewError = this.payload as MutableState<Boolean>
                val razorpayExceptionError = this.extraState as MutableState<String>
                val function = this.callback
                val razorpayPageLoading = this.extra as MutableState<Boolean>
                val context = p1 as Context
                val webView = WebView(context)
                webView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // The client gets the same state holders and callback this object was built with.
                webView.webViewClient = RazorpayPaymentWebViewClient(
                    mutableStateOfRazorpayWebView,
                    razorpayWebViewError,
                    razorpayExceptionError,
                    function,
                    razorpayPageLoading
                )
                webView.settings.apply {
                    domStorageEnabled = true
                    allowContentAccess = true
                    allowFileAccess = false
                    javaScriptEnabled = true
                    loadWithOverviewMode = true
                    useWideViewPort = true
                    builtInZoomControls = false
                    displayZoomControls = false
                    // A page loaded over https here cannot pull in http subresources.
                    mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                    // Drop the WebView marker from the user agent, or fall back to a mobile Chrome one
                    userAgentString = userAgentString?.replace("; wv", "") ?: "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36"
                }
                // Page scripts reach webViewInterface as the global object Android, which works
                // only because JavaScript is enabled above.
                webView.addJavascriptInterface(webViewInterface, "Android")
                webView.loadUrl(this.value)
                // Stored in the shared reference after loading starts, so code holding
                // razorpayWebView can reach the same view.
                razorpayWebView.element = webView
                return webView
            }
        }
    }
}
