/*
 * Deletes the account with a JWT built from an empty claim map. On success it calls
 * eventHelper.logout, launches logoutUser and sets isLoading false and loggedOut true in state.
 * Other statuses leave state as it is.
 */
package level.game.feature_profile.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_profile.events.ProfileEvents
import level.game.level_core.networking.Status

internal suspend fun ProfileViewModel.handleDeleteAccount(
    onEvent: ProfileEvents
) {

    val jwt = jwtBuilder.createJwt(mapOf())
    val response = profileRepository.deleteAccount(jwt)
    when (response.status) {
        Status.SUCCESS -> {
            // The cast happens only on success and throws unless the event is DeleteAccount.
            val context = (onEvent as ProfileEvents.DeleteAccount).context
            eventHelper.logout()
            // This launch does not suspend this function, so the state update below runs without
            // waiting for logoutUser.
            viewModelScope.launch {
                logoutUser(this@handleDeleteAccount, context)
            }
            // loggedOut sends the reason page on to onboarding, as a pause does.
            stateFlow.update { currentState ->
                currentState.copy(isLoading = false, loggedOut = true)
            }
        }
        Status.ERROR -> {

        }
        Status.IDLE -> {}
        Status.LOADING -> {}
        else -> {}
    }
}
