/*
 * Click handler that logs a button event for the bank details save choice, then runs onComplete.
 * variant 0 labels the event Net Banking and every other value UPI, so variant 2 also logs UPI;
 * dontSaveSecurely picks between the Dont Save Securely and Save Securely labels.
 */
package level.game.level_core.screens.referral

import level.game.level_core.data.EventHelper

class BankSaveClickAction(
    val dontSaveSecurely: Boolean,
    val eventHelper: EventHelper,
    val onComplete: () -> Unit,
    val variant: Int
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                if (dontSaveSecurely) {
                    eventHelper.buttonClickedEvent("Dont Save Securely", "Bank Details", "Net Banking")
                } else {
                    eventHelper.buttonClickedEvent("Save Securely", "Bank Details", "Net Banking")
                }
                // Runs only after the event call returns.
                onComplete()
            }

            else -> {
                if (dontSaveSecurely) {
                    eventHelper.buttonClickedEvent("Dont Save Securely", "Bank Details", "UPI")
                } else {
                    eventHelper.buttonClickedEvent("Save Securely", "Bank Details", "UPI")
                }
                onComplete()
            }
        }
    }
}
