/*
 * Handles a tap on the payment button. It clears errors, logs one analytics event chosen by price
 * and trial state, then checks that email and phone are filled in before emitting OnBuyClicked.
 * ClearErrors and the analytics event fire on every tap, even one that then stops at an empty
 * field. termsCheckedState is also written before validation, so it changes even when the tap goes
 * no further.
 */
package level.game.feature_payments.presentation

import android.app.Activity

import androidx.compose.runtime.MutableState

import level.game.UiHelpers
import level.game.level_core.components.ContactFieldType
import level.game.level_core.data.EventHelper

class PaymentButtonClickAction(val onEvent: (PaymentPageEvents) -> Unit, val priceDp: Float, val paymentState: PaymentPageState, val eventHelper: EventHelper, val activity: Activity, val termsChecked: MutableState<Boolean>, val termsCheckedState: MutableState<Boolean>, val emailText: MutableState<String>, val focusedField: MutableState<ContactFieldType>, val showErrors: MutableState<Boolean>, val phoneText: MutableState<String>) : () -> Unit {

    override fun invoke() {
        val isTrialEnabled = paymentState.showTrialPage
        onEvent(PaymentPageEvents.ClearErrors)
        // Only a price strictly above 0 logs "Purchase Initiated". For example, priceDp 0 with the
        // trial page shown logs "Continue" with isTrial set to true.
        if (priceDp > 0) {
            if (isTrialEnabled) {
                eventHelper.buttonClickedEvent(
                    event_name = "Purchase Initiated",
                    event_screen = "Payment",
                    event_attributes = UiHelpers.attributesOf("isTrial", true)
                )
            } else {
                eventHelper.buttonClickedEvent(
                    event_name = "Purchase Initiated",
                    event_screen = "Payment"
                )
            }
        } else {
            if (isTrialEnabled) {
                eventHelper.buttonClickedEvent(
                    event_name = "Continue",
                    event_screen = "Payment",
                    event_attributes = UiHelpers.attributesOf("isTrial", true)
                )
            } else {
                eventHelper.buttonClickedEvent(
                    event_name = "Continue",
                    event_screen = "Payment"
                )
            }
        }
        // Both branches validate the same way. They differ only in setting termsCheckedState to
        // the opposite of termsChecked, and in OnBuyClicked's third flag, which is true only when
        // termsChecked was false.
        if (termsChecked.value) {
            termsCheckedState.value = false
            // Email is checked before phone, so when both are empty the focus goes to EMAIL. Only
            // the length is tested, so text made only of spaces passes.
            if (emailText.value.length == 0) {
                focusedField.value = ContactFieldType.EMAIL
                showErrors.value = true
                return
            }
            if (phoneText.value.length == 0) {
                focusedField.value = ContactFieldType.PHONE
                showErrors.value = true
                return
            }
            onEvent(PaymentPageEvents.OnBuyClicked(
                activity,
                false,
                false,
                emailText.value,
                phoneText.value
            ))
        } else {
            termsCheckedState.value = true
            if (emailText.value.length == 0) {
                focusedField.value = ContactFieldType.EMAIL
                showErrors.value = true
                return
            }
            if (phoneText.value.length == 0) {
                focusedField.value = ContactFieldType.PHONE
                showErrors.value = true
                return
            }
            onEvent(PaymentPageEvents.OnBuyClicked(
                activity,
                false,
                true,
                emailText.value,
                phoneText.value
            ))
        }
    }
}
