/*
 * Sends the user's email, contact number and country code to the server. When the reply id is "1",
 * it writes them to the stored user and to the view model state. The country code comes from the
 * event, then from the stored user, then defaults to "+91". An empty email or contact in the event
 * keeps the existing value locally, though the request itself still carries the empty string.
 */
package level.game.feature_astro.presentation

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import level.game.feature_astro.events.AstroEvents

/**
 * Updates user contact details on the server and refreshes local repository state.
 */
private suspend fun AstroViewModel.updateUserContactDetails(event: AstroEvents) {
    if (event !is AstroEvents.UpdateUserContactDetails) return
    try {
        // first() takes one snapshot of the stored user, suspending until the repository emits.
        val currentUser = userRepo.data.first()
        // For example, an empty event code with a null stored code gives "+91", while an event
        // code of "+1" is used as given.
        val effective_country_code = event.country_code.ifEmpty {
            if (currentUser.country_code.isNullOrEmpty()) "+91" else currentUser.country_code!!
        }
        val requestParams = mapOf(
            "email" to event.email,
            "contact" to event.contact_number,
            "countryCode" to effective_country_code
        )
        val jwtToken = jwtBuilder.createJwt(requestParams)
        val response = newCommonApiService.updateUserContactDetails(jwtToken)
        // Only an id of "1" is success, and a null response or any other id leaves both the
        // repository and the state untouched.
        if (response?.id == "1") {
            val updatedUser = currentUser.copy(
                email = event.email.ifEmpty { currentUser.email },
                contact_number = event.contact_number.ifEmpty { currentUser.contact_number },
                country_code = effective_country_code
            )
            userRepo.updateData(updatedUser)
            // The state copy falls back to the state's own current user, not the repository one,
            // so the two stay distinct if they already differed.
            _stateFlow.update { state ->
                state.copy(
                    currentUser = state.currentUser.copy(
                        email = event.email.ifEmpty { state.currentUser.email },
                        contact_number = event.contact_number.ifEmpty { state.currentUser.contact_number },
                        country_code = effective_country_code
                    )
                )
            }
        }
    } catch (e: Exception) {
        // Failures are ignored; the state stays unchanged.
    }
}
