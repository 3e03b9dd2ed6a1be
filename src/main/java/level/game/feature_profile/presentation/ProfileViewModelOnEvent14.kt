/*
 * Pauses the account with a JWT built from an empty claim map. On success it calls
 * eventHelper.logout, launches logoutUser on viewModelScope and clears isLoading. Error, idle and
 * loading results change no state.
 */
package level.game.feature_profile.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_profile.events.ProfileEvents
import level.game.level_core.networking.Status

internal suspend fun ProfileViewModel.handlePauseAccountClicked(
    onEvent: ProfileEvents
) {

    val jwt = jwtBuilder.createJwt(mapOf())
    val response = profileRepository.pauseAccount(jwt)
    when (response.status) {
        Status.SUCCESS -> {
            // The cast runs only on success and throws ClassCastException unless the event is
            // PauseAccountClicked.
            val context = (onEvent as ProfileEvents.PauseAccountClicked).context
            eventHelper.logout()
            // logoutUser runs in its own coroutine, so the isLoading update below does not wait
            // for it.
            viewModelScope.launch {
                logoutUser(this@handlePauseAccountClicked, context)
            }
            stateFlow.update { currentState ->
                currentState.copy(isLoading = false)
            }
        }
        Status.ERROR -> {

        }
        Status.IDLE -> {}
        Status.LOADING -> {}
        else -> {}
    }
}
