/*
 * Reacts to the current payment state. Failure and pending hide the download dialog and call their
 * callbacks. An acknowledged purchase also hides it, parses the new premium end date and today's
 * date, and sends premium user details through EventHelper. Every other state does nothing.
 */
package level.game.feature_payments.presentation

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.data.PaymentProcessor
import level.game.level_core.extensions.getTodaysDate

internal suspend fun paymentsScreenPurchaseEffect(
    pageState: PaymentPageState,
    levelContext: LevelContext,
    onDismiss: () -> Unit,
    onDateChanged: (String) -> Unit,
    eventHelper: EventHelper,
    onPaymentPending: () -> Unit,
) {
    val updatePaymentDate = pageState.updatePaymentDate
    when (pageState.currentPaymentState) {
        PaymentProcessor.ProductState.PAYMENT_FAILED -> {
            levelContext.showDownloadDialog.value = false
            onDismiss()
        }
        PaymentProcessor.ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED -> {
            levelContext.showDownloadDialog.value = false
            val simpleDateFormatEv = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
            var premiumTill: Date? = null
            // An empty or unparseable end date leaves premiumTill null, so only UserType is sent
            // below.
            if (updatePaymentDate.isNotEmpty()) {
                try {
                    premiumTill = simpleDateFormatEv.parse(updatePaymentDate)
                } catch (ex: Exception) {
                    premiumTill = null
                }
            }
            // Parsing the yyyy/MM/dd text gives a Date at the start of today. If parsing fails,
            // the current Date() is sent as PremiumStart instead.
            val startDate = getTodaysDate("yyyy/MM/dd")
            var premiumStartdate: Date? = null
            if (startDate.isNotEmpty()) {
                try {
                    premiumStartdate = simpleDateFormatEv.parse(startDate)
                } catch (ex: Exception) {
                    premiumStartdate = null
                }
            }
            // The raw date string is passed on even when it is empty or failed to parse.
            onDateChanged(updatePaymentDate)
            if (premiumTill != null) {
                eventHelper.updateUserDetails(
                    mapOf(
                        "UserType" to "PREMIUM",
                        "PremiumTill" to premiumTill,
                        "PremiumStart" to (premiumStartdate ?: Date())
                    )
                )
            } else {
                eventHelper.updateUserDetails(
                    mapOf("UserType" to "PREMIUM")
                )
            }
        }
        PaymentProcessor.ProductState.PRODUCT_STATE_PENDING -> {
            levelContext.showDownloadDialog.value = false
            // A pending payment only hides the dialog and hands control to the caller, and no user
            // details are sent.
            onPaymentPending()
        }
        else -> Unit
    }
}
