/*
 * Sends an appreciation for the uuid of the user held in the user-data repository, carried as the
 * JWT's given_to claim, and returns early if no user data is stored.
 */
package level.game.feature_profile.presentation

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

internal suspend fun OnEventApplaudUser(viewModel: ProfileViewModel) {
    val userData  = viewModel.userDataRepository.data.first()?: return
    val map = mapOf("given_to" to userData.uuid.toString())
    val jwtToken = viewModel.jwtBuilder.createJwt(map)
    val giveApricitionResponse= viewModel.profileRepository.appreciateUser(jwtToken)
    when(giveApricitionResponse.status){
        Status.SUCCESS -> {
            viewModel.stateFlow.update {
                // Missing applause data counts as 0, and a failed response leaves state unchanged.
                it.copy(isUserAppreciatedByCurrentUser = true, usersAppreciationCount = giveApricitionResponse.data?.applause?:0)
            }
        }
        else -> {}
    }
}
