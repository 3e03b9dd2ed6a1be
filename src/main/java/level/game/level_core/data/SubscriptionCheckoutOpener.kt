/*
 * Launches the Razorpay Checkout on the held activity, passing the stored JSON options each time
 * the opener is invoked.
 */
package level.game.level_core.data

import android.app.Activity
import com.razorpay.Checkout
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class SubscriptionCheckoutOpener(private val co: Checkout, private val activity: Activity, private val options: JSONObject) {

    suspend operator fun invoke(scope: CoroutineScope) {
       co.open(activity, options)
    }
}
