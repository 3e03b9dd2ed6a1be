/*
 * Checks PhoneInputHandler, called like a function, which writes each typed value into the phone
 * state and reports it as an OnPhoneNumberChange carrying the dial code of the country selected at
 * that moment.
 */
package level.game.feature_onboarding.presentation

import androidx.compose.runtime.mutableStateOf
import level.game.ccp.data.CountryData
import level.game.feature_onboarding.events.OnboardingEvents
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneInputHandlerTest {
    @Test
    fun typedNumberIsReportedWithTheSelectedCountryCodeUpToFifteenCharacters() {
        val sent = mutableListOf<OnboardingEvents.OnPhoneNumberChange>()
        val phone = mutableStateOf("")
        val country = mutableStateOf(CountryData.India)
        val handler = PhoneInputHandler({ sent += it }, phone, country, 0)

        handler("98765")
        // Changing the country between calls makes the next event carry +44 instead of +91.
        country.value = CountryData.isoMap.getValue("+44")
        handler("7700900123")
        // Sixteen characters: the phone state still takes the value, but no event is sent, so the
        // list stays at two.
        handler("1234567890123456")

        assertEquals("1234567890123456", phone.value)
        assertEquals(
            listOf(
                OnboardingEvents.OnPhoneNumberChange("98765", "+91"),
                OnboardingEvents.OnPhoneNumberChange("7700900123", "+44")
            ),
            sent
        )
    }
}
