/*
 * Exposes methods to JavaScript running in a WebView; showRatingPopUp asks the Play In-App Review
 * library for review info and, only when that request succeeds, launches the review flow over the
 * hosting activity.
 */
package level.game.level_core.data

import android.app.Activity
import android.content.Context
import android.webkit.JavascriptInterface
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class WebViewInterface(private val context: Context) {

    @JavascriptInterface
    fun updatePaymentEvent(amount: String, currency: String, itemID: String) {
    }

    @JavascriptInterface
    fun showRatingPopUp() {
        // Falls back to the given context when applicationContext is null.
        val appContext = context.applicationContext ?: context
        val reviewManager: ReviewManager = ReviewManagerFactory.create(appContext)
        val request: Task<ReviewInfo> = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo: ReviewInfo = task.result
                // Requires the constructor's context to be an Activity; the cast throws otherwise.
                val flow = reviewManager.launchReviewFlow(context as Activity, reviewInfo)
                flow.addOnCompleteListener { _ -> }
            }
        }
    }
}
