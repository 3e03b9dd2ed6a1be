/*
 * Handles the buy click for a report: it closes the dialog, requires both contact fields, then
 * sends a BuyReport event to onEvent. Being a () -> Unit, it can be passed directly as a click
 * callback.
 */
package level.game.feature_astro.presentation

import level.game.level_core.constants.Screens

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import level.game.feature_astro.domain.Report
import level.game.feature_astro.events.AstroEvents
import level.game.level_core.components.ContactFieldType

class ReportBuyClick(
    private val report: Report?,
    private val onEvent: (AstroEvents) -> Unit,
    private val context: Context,
    private val dialogVisible: MutableState<Boolean>,
    private val emailState: MutableState<String>,
    private val fieldType: MutableState<ContactFieldType>,
    private val errorVisible: MutableState<Boolean>,
    private val phoneState: MutableState<String>,
    private val onPurchaseResult: (Screens) -> Unit,
    private val isSubmitting: MutableState<Long>
) : () -> Unit {
    override fun invoke() {
        // The dialog is hidden before validation, so it stays closed even when a missing field
        // stops the purchase.
        dialogVisible.value = false

        report?.title
        report?.price
        report?.productId

        // Both contact fields are required before the purchase can start.
        if (emailState.value.isEmpty()) {
            // Email is checked first, so when both fields are empty only the email error is shown.
            fieldType.value = ContactFieldType.EMAIL
            errorVisible.value = true
            return
        } else if (phoneState.value.isEmpty()) {
            fieldType.value = ContactFieldType.PHONE
            errorVisible.value = true
            return
        }

        // A null report still sends the event, with an empty product id and title and a zero id
        // and price. The context must be an Activity or the cast throws. Each call of the last
        // argument builds and runs a new ReportClickAction.
        onEvent(
            AstroEvents.BuyReport(
                report?.productId ?: "",
                report?.reportId ?: 0,
                context as Activity,
                report?.title ?: "",
                report?.price ?: 0,
                false,
                { ReportClickAction(
                    report,
                    onPurchaseResult,
                    onEvent,
                    isSubmitting,
                    1
                ).invoke(); Unit }
            )
        )

    }
}
