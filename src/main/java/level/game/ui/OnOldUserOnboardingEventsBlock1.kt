/*
 * Fetches journey goals with a JWT built from no claims, storing them in screen state only on
 * success.
 */
package level.game.ui

import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

internal suspend fun HomeViewModel.onOldUserOnboardingEventsBlock1() {
    val response =
        homeRepo.getOnbGoals(jwtBuilder.createJwt(emptyMap()))
    // Other statuses leave journeyGoals unchanged.
    when (response.status) {
        Status.SUCCESS -> {
            screenStateFlow.update { it.copy(journeyGoals = response.data) }
        }

        else -> {}
    }
}
