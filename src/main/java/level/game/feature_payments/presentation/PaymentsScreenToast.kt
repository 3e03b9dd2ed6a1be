package level.game.feature_payments.presentation

import android.app.Activity
import android.widget.Toast

internal suspend fun paymentsScreenToast(
    pageState: PaymentPageState,
    activity: Activity,
) {
    // Show the error message as a toast when one is set
    val subscriptionError = pageState.subscriptionError
    // Nothing here clears subscriptionError, so each call while it stays set shows the toast
    // again.
    if (subscriptionError != null) {
        Toast.makeText(
            activity,
            subscriptionError,
            Toast.LENGTH_LONG
        ).show()
    }
}
