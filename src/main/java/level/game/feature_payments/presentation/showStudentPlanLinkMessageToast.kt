/*
 * Shows the student plan link message as a short toast. Nothing is shown when the message is null.
 */
package level.game.feature_payments.presentation

import android.app.Activity
import android.widget.Toast

internal fun showStudentPlanLinkMessageToast(
    state: PaymentPageState,
    activity: Activity
) {
    state.studentPlanLinkMessage?.let { message ->
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
