/*
 * Stores every typed phone value in phoneNumber. It reports the value with the current country
 * code only when the value is at most 15 characters long. A 16 character value is kept in state
 * but sends no OnPhoneNumberChange event.
 */
package level.game.feature_onboarding.presentation

import androidx.compose.runtime.MutableState
import level.game.ccp.data.CountryData
import level.game.feature_onboarding.events.OnboardingEvents

class PhoneInputHandler(
    val onPhoneChange: (OnboardingEvents.OnPhoneNumberChange) -> Unit,
    val phoneNumber: MutableState<String>,
    val countryData: MutableState<CountryData>,
    // Identifies the call site; every call site behaves the same.
    val mode: Int
) : (String) -> Unit {
    override fun invoke(value: String) {
        phoneNumber.value = value
        if (value.length <= 15) {
            onPhoneChange(
                OnboardingEvents.OnPhoneNumberChange(
                    phoneNumber.value, countryData.value.countryPhoneCode
                )
            )
        }
    }
}
