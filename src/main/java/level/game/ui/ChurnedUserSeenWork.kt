/*
 * Records that the churned screen was seen: persists the flag, clears isChurnedUser in screen
 * state, then reports the view to the repository inside a JWT.
 */
package level.game.ui

import kotlinx.coroutines.flow.update

internal suspend fun churnedUserSeenWork(viewModel: HomeViewModel) {
    viewModel.dataPreferencesManager.isChurnedScreenSeen = true

    viewModel.screenStateFlow.update {
        it.copy(
            isChurnedUser = false
        )
    }

    val params =
        mapOf(
            "appreciation_id" to 11,
            "viewed" to 1
        )
    val jwtToken = viewModel.jwtBuilder.createJwt(params)
    val response = viewModel.homeRepo.appreciationViewed(jwtToken)
}
