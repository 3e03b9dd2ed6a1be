/*
 * Hosts the payment page in a WebView and decides the outcome from the URLs it navigates to: each
 * navigation passes through handleRedirect, which either consumes it and calls a callback or lets
 * it load. A remembered loading flag links the client, which clears it when a page finishes, to
 * the composition, which shows a loader while the flag is set.
 */
package level.game.level_core.screens

import android.annotation.SuppressLint
import android.net.Uri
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
 * Shows a Razorpay payment link in a WebView. When the page redirects with the payment link's
 * result (razorpay_payment_link_status in the query), a paid link is handed to onPaymentResult
 * with its ids and signature and any other status calls onCancel; the redirect itself is not
 * loaded. Back calls onBack.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun RazorpayPaymentWebView(
    paymentUrl: String,
    onPaymentResult: (RazorpayPaymentResult) -> Any?,
    onBack: () -> Any?,
    onCancel: () -> Any?,
    modifier: Modifier? = null,
) {
    BackHandler { onBack() }
    val loading = remember { mutableStateOf(true) }
    Box(modifier = modifier ?: Modifier.fillMaxSize()) {
        // The factory runs only when the view is created and there is no update block, so the page
        // loaded is the paymentUrl of the first composition.
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                            handleRedirect(request.url)

                        override fun onPageFinished(view: WebView, url: String?) {
                            // The flag is never set back to true, so later pages load without the
                            // loader.
                            loading.value = false
                        }

                        private fun handleRedirect(uri: Uri): Boolean {
                            // A URL without the status parameter returns false, and the WebView
                            // loads it as usual.
                            val status = uri.getQueryParameter("razorpay_payment_link_status") ?: return false
                            // The match is exact and case-sensitive, so a status such as
                            // cancelled, or PAID, goes to onCancel. Missing id parameters become
                            // empty strings, so the result holds no nulls.
                            if (status == "paid") {
                                onPaymentResult(
                                    RazorpayPaymentResult(
                                        paymentId = uri.getQueryParameter("razorpay_payment_id").orEmpty(),
                                        paymentLinkId = uri.getQueryParameter("razorpay_payment_link_id").orEmpty(),
                                        paymentLinkReferenceId = uri.getQueryParameter("razorpay_payment_link_reference_id").orEmpty(),
                                        paymentLinkStatus = status,
                                        signature = uri.getQueryParameter("razorpay_signature").orEmpty(),
                                        receiptShown = false
                                    )
                                )
                            } else {
                                onCancel()
                            }
                            // Returning true in both branches keeps the redirect page itself from
                            // loading.
                            return true
                        }
                    }
                    loadUrl(paymentUrl)
                }
            }
        )
        if (loading.value) {
            LoaderAnimation(Modifier.fillMaxSize())
        }
    }
}
