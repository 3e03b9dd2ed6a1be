/*
 * Opens the student plan URL from the state with an ACTION_VIEW intent and shows a short toast if
 * starting the activity throws. The link is reported as opened even when starting it failed. A
 * null URL does nothing.
 */
package level.game.feature_payments.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast

internal fun openStudentPlanLink(
    state: PaymentPageState,
    activity: Activity,
    onEvent: (PaymentPageEvents) -> Unit
) {
    state.studentPlanLinkUrl?.let { url ->
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            activity.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(activity, "Failed to open browser", Toast.LENGTH_SHORT).show()
        }
        onEvent(PaymentPageEvents.StudentPlanLinkOpened)
    }
}
