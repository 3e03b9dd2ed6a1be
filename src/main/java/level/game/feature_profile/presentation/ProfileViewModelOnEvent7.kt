/*
 * Reads the first emitted user record, sends its uuid as the given_to claim to the appreciation
 * endpoint and stores the returned applause count in state.
 */
package level.game.feature_profile.presentation

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import level.game.feature_profile.domain.GaveAppreciateData
import level.game.level_core.networking.Status

internal suspend fun handleUnAppreciateUser(profileViewModel:ProfileViewModel) {
    val uiData = profileViewModel.userDataRepository.data.firstOrNull()
    // If the flow ends before emitting a user, the handler returns without a network call.
    if (uiData == null) return
    val params = mapOf("given_to" to "${uiData.uuid}")
    val jwt = profileViewModel.jwtBuilder.createJwt(params)
    val response = profileViewModel.profileRepository.appreciateUser(jwt)
    when (response.status) {
        Status.SUCCESS -> {
            // A null payload sets the count to 0.
            profileViewModel.stateFlow.update { it.copy(usersAppreciationCount = (response.data as GaveAppreciateData?)?.applause ?: 0) }
        }

        else -> {}
    }
}
