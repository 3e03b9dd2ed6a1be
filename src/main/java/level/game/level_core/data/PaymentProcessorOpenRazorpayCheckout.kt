/*
 * Opens Razorpay checkout on the given activity with the JSON options, without suspending.
 */
package level.game.level_core.data

import android.app.Activity
import com.razorpay.Checkout
import org.json.JSONObject

internal suspend fun Checkout.openRazorpayCheckout(activity: Activity, options: JSONObject) {
    open(activity, options)
}
