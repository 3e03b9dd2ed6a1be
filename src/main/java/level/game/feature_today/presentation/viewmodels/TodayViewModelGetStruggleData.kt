/*
 * Requests struggle data with a JWT that carries no claims, inside the view model scope, and
 * copies the list and its title into the shared screen state when the call succeeds.
 */
package level.game.feature_today.presentation.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.level_core.networking.Status

fun TodayViewModel.getStruggleData() {
    viewModelScope.launch {
        val jwt = jwtBuilder.createJwt(
            claims = emptyMap())
        val resource = todayRepository.getStruggleData(jwt)
        when (resource.status) {
            Status.SUCCESS -> {

                // Missing fields fall back to an empty list and a fixed title, and any non-success
                // status leaves the state unchanged.
                mutableScreenState.update {
                       it.copy(
                           strugglingWithSomethingList = resource.data?.data?: emptyList(),
                           strugglingWithSomethingTitle = resource.data?.title?:"Struggling with something"
                       )
                }

            }
            else -> {

            }

        }

        }
    }
