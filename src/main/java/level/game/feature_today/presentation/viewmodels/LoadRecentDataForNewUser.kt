/*
 * Requests welcome data for a new user with a token carrying "all" set to false, and stores the
 * response only when the request succeeds with a non-empty welcomeItem list.
 */
package level.game.feature_today.presentation.viewmodels

import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

internal suspend fun TodayViewModel.loadRecentDataForNewUser() {
    val token = jwtBuilder.createJwt(
        mapOf(
            Pair("all", false)
        )
    )
    val welcomeDataResource = todayRepository.getWelcomeDataForNewUser(jwtToken = token)
    when (welcomeDataResource.status) {
        Status.SUCCESS -> {

            welcomeDataResource.data?.let { welcomeDataResponse ->
                if (welcomeDataResponse.welcomeItem?.isNotEmpty() == true) {
                    // An empty or missing list leaves any earlier welcome data in place, and a
                    // failed request changes nothing.
                    mutableScreenState.update {
                        it.copy(
                            newUserWelcomeData = welcomeDataResponse
                        )
                    }
                }
            }
            welcomeDataResource.toString()
        }

        else -> {
            welcomeDataResource.toString()
        }
    }
}
