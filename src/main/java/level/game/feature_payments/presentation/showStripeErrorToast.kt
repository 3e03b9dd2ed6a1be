/*
 * Shows the Stripe error as a long toast. Nothing is shown when the error is null.
 */
package level.game.feature_payments.presentation

import android.app.Activity
import android.widget.Toast

internal fun showStripeErrorToast(
    state: PaymentPageState,
    activity: Activity
) {
    state.stripeError?.let { error ->
        Toast.makeText(activity, error, Toast.LENGTH_LONG).show()
    }
}
