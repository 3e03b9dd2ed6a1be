/*
 * Reads the current country from the state holder, which may be null, and passes it to onEvent
 * inside a SelectedCountryChanged event.
 */
package level.game.feature_onboarding.presentation

import androidx.compose.runtime.MutableState
import level.game.ccp.data.CountryData
import level.game.feature_onboarding.events.OnboardingEvents

suspend fun emitSelectedCountry(
    onEvent: (OnboardingEvents) -> Unit,
    selectedCountry: MutableState<CountryData?>
) {
    onEvent(
        OnboardingEvents.SelectedCountryChanged(
            selectedCountry = selectedCountry.value,
        )
    )
}
