/*
 * Handles an appreciate click on a league entry: it sends the appreciation for the clicked userId,
 * on success toggles that entry's applause in the league state, and then reports the resulting
 * flag through the event's success callback.
 */
package level.game.feature_profile.presentation

import kotlinx.coroutines.flow.update
import level.game.feature_profile.events.ProfileEvents
import level.game.level_core.networking.Status

internal suspend fun OnEventAppreciateClick(viewModel: ProfileViewModel,event: ProfileEvents) {
    // Any other ProfileEvents subtype makes this cast throw.
    val events = event as ProfileEvents.AppraiseClicked
    val map = mapOf("given_to" to events.userId)
    val jwtToken = viewModel.jwtBuilder.createJwt(map)
    val giveApricitionResponse= viewModel.profileRepository.appreciateUser(jwtToken)
    when(giveApricitionResponse.status){
        Status.SUCCESS -> {
            viewModel.stateFlow.update {
                val updatedData = it.leagueData?.let { leagueData ->
                    leagueData.copy(
                        data = leagueData.data.map { data->
                            if (data.userId==events.userId){
                                // Toggles the entry: for example, 5 unapplauded becomes 6
                                // applauded, and 6 applauded goes back to 5.
                                data.copy(applause = if(data.isApplauded) data.applause-1 else data.applause+1, isApplauded = !data.isApplauded)
                            }else data
                        }
                    )
                }
                it.copy(
                    leagueData = updatedData
                )
            }
            // Read after the update so the callback gets the new flag; no league data or no
            // matching entry reports false.
            val isApplauded = viewModel.stateFlow.value.leagueData?.data?.find { it.userId == events.userId }
            if(isApplauded?.isApplauded == true){
                events.success.invoke(true)
            }else{
                events.success.invoke(false)
            }

        }
        else -> {}
    }
}
