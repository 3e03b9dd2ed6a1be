/*
 * Asks the repository whether the user is churned, unless the churned screen was already seen
 * according to preferences or appreciation data, and stores the answer in the screen state.
 */
package level.game.ui

import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

suspend fun checkChurnedUser(viewModel: HomeViewModel) {
    val stateFlow = viewModel.screenStateFlow
    if (viewModel.dataPreferencesManager.isChurnedScreenSeen) {
        return
    }
    val churnedScreenId = 11
    if (stateFlow.value.appreciationData?.data?.find {
            it.appreciationId == churnedScreenId
        }?.isViewed == 1) return

    val jwt = viewModel.jwtBuilder.createJwt(emptyMap())
    val resource = viewModel.homeRepo.isChurnedUser(jwt)
    // A non-success result leaves the state untouched; on success, a missing flag or streak
    // becomes false and 0.
    when (resource.status) {
        Status.SUCCESS -> {
            stateFlow.update {
                it.copy(
                    isChurnedUser = resource.data?.flag == 1,
                    churnedStreak = resource.data?.streak ?: 0
                )
            }
        }

        else -> {}
    }
}
