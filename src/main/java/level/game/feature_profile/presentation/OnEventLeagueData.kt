/*
 * Loads league standings with an empty-claims JWT and shows a shimmer while waiting. On success it
 * derives the user's Promotion, Demotion or Safe status and writes the league data, dialog and
 * intro flags into state. It then saves that status and the out-of-league flag to preferences for
 * the next load, and sends tier and rank to user properties.
 */
package level.game.feature_profile.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

internal suspend fun OnEventLeagueData(viewModel: ProfileViewModel) {
    viewModel.stateFlow.update {
        it.copy(showShimmer = true)
    }

    val dataPreferencesManager = viewModel.dataPreferencesManager
    val userId = viewModel.stateFlow.value.userDetails?.userData?.uuid

    val map = emptyMap<String, Any>()
    val jwtToken = viewModel.jwtBuilder.createJwt(map)
    val response = viewModel.profileRepository.getLeagueData(jwtToken)

    when(response.status){
        Status.SUCCESS->{
            val data = response.data

            val promoCount = data?.promotionCount?:0
            val demotionCount = data?.demotionCount?:0
            val lastTier = data?.lastTier?:0
            val leagueTier = data?.leagueTier?:0
            val currRank = data?.currentRank?:1
            val totalTeams = data?.data?.size?:0
            // Ranks above safeCount fall in the demotion zone. For example, 10 entries with 3
            // promoted and 2 demoted give safeCount 8, so rank 2 is Promotion, rank 5 is Safe and
            // rank 9 is Demotion.
            val safeCount = totalTeams.minus(demotionCount)
            val myLeagueStatus = if(currRank<=promoCount) "Promotion"
            else if(currRank>safeCount) "Demotion" else "Safe"

            val outOfLeagueTeam = if(data?.id==1&&dataPreferencesManager.isOutOfLeague){
                data?.teamName
            }else null


            // update league state
            viewModel.stateFlow.update { state ->
                state.copy(
                    showShimmer = false,
                    shouldShowLeagueDialog = data?.id==0&&!dataPreferencesManager.isLeagueIntroShown,
                    leagueData = data,
                    showLeagueIntro = myLeagueStatus=="Demotion" &&
                            dataPreferencesManager.lastLeagueStatus!=myLeagueStatus||
                            (data?.id==1&&dataPreferencesManager.isOutOfLeague),
                    leagueChange = leagueTier - lastTier,
                    lastRank = data?.data?.find { it.userId==userId }?.lastRank?:0,
                    enteredLeague = dataPreferencesManager.isOutOfLeague&&data?.id==1,
                    lastLeague = data?.lastTier?:0
                )
            }
            // Written only after the state update, so showLeagueIntro compared against the
            // previous load's status.
            dataPreferencesManager.lastLeagueStatus = myLeagueStatus

            //setting up boolean whether team is out of league or not
            val isOutOfLeague = data?.id==0
            // Also saved after the update, so enteredLeague uses the value from the previous load.
            dataPreferencesManager.isOutOfLeague = isOutOfLeague

            // send league details to the user properties
            val lastLeagueTier = data?.data?.find { it.userId==userId }?.lastTier?:0
            val currentLeagueTier = data?.leagueTier?:0
            val leagueRank = data?.currentRank?:0
            val map1 = mapOf("LastLeagueTier" to lastLeagueTier, "LeagueTier" to currentLeagueTier, "LeagueRank" to leagueRank)
            viewModel.eventHelper.updateUserDetails(map1)
        }
        else->{
            // Any non-success status only hides the shimmer and keeps earlier league data.
            viewModel.stateFlow.update {
                it.copy(showShimmer = false)
            }
        }
    }
}
