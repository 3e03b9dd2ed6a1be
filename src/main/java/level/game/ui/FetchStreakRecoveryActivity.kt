/*
 * Loads the streak recovery activity into the screen state. The recovery prompt is shown only when
 * the response holds data and the stored skip date is not today.
 */
package level.game.ui

import kotlinx.coroutines.flow.update
import level.game.level_core.domain.RecoveryResponse
import level.game.level_core.extensions.getTodaysDate
import level.game.level_core.networking.Status

suspend fun fetchStreakRecoveryActivity(viewModel: HomeViewModel) {
    val jwt = viewModel.jwtBuilder.createJwt(emptyMap())
    val isSkippedTodaysDate =
        viewModel.dataPreferencesManager.recoverySkippedDate == getTodaysDate()
    val resource =
        viewModel.homeRepo.getRecoveryActivity(jwt)
    when (resource.status) {
        Status.SUCCESS -> {
            viewModel.screenStateFlow.update {
                // A failed request changes nothing; data that is not a RecoveryResponse is
                // replaced by an empty one.
                it.copy(
                    showStreakRecovery = if (isSkippedTodaysDate) false else {
                        resource.data?.data?.isNotEmpty() == true
                    },
                    recoveryResponse = resource.data as? RecoveryResponse ?: RecoveryResponse()
                )
            }
        }

        else -> {
        }
    }
}
