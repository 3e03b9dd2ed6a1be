/*
 * Hosts the checkout page in a WebView and decides the outcome by substring matches on each
 * navigation URL, consuming matching ones and calling the callbacks. A remembered loading flag,
 * cleared by onPageFinished, keeps a loader over the page until the first page is done.
 */
package level.game.level_core.screens

import android.annotation.SuppressLint
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import level.game.level_core.components.LoaderAnimation

/**
 * Shows a Stripe checkout page in a WebView. A redirect whose URL contains successUrlPart hands
 * the checkout's session (sessionId) to onResult and then calls onSuccess; one containing
 * failureUrlPart, or a back press, calls onFailure. Those redirects are not loaded.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun StripePaymentWebView(
    checkoutUrl: String,
    sessionId: String,
    onResult: (StripePaymentResult) -> Any?,
    onSuccess: () -> Any?,
    onFailure: () -> Any?,
    successUrlPart: String? = "status=success",
    failureUrlPart: String? = "status=failure",
) {
    // A back press counts as a failure, the same as the failure redirect.
    BackHandler { onFailure() }
    val loading = remember { mutableStateOf(true) }
    Box(modifier = Modifier.fillMaxSize()) {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                            val url = request.url.toString()
                            return when {
                                // Success is tested first, so a URL holding both parts counts as
                                // success, and a null part falls back to the default. Matching is
                                // by substring, so ...?status=success&x=1 matches, and so does
                                // status=successful.
                                url.contains(successUrlPart ?: "status=success") -> {
                                    // The result carries the sessionId passed in, not anything
                                    // read from the URL, and it is delivered before onSuccess
                                    // runs.
                                    onResult(StripePaymentResult(sessionId = sessionId))
                                    onSuccess()
                                    true
                                }
                                url.contains(failureUrlPart ?: "status=failure") -> {
                                    onFailure()
                                    true
                                }
                                else -> false
                            }
                        }

                        override fun onPageFinished(view: WebView, url: String?) {
                            loading.value = false
                        }
                    }
                    // Loading starts after the client is set, so redirects from the first page are
                    // checked too.
                    loadUrl(checkoutUrl)
                }
            }
        )
        if (loading.value) {
            LoaderAnimation(Modifier.fillMaxSize())
        }
    }
}
