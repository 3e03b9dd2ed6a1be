/*
 * Submits the current email through the repository and records the outcome in the ViewModel's
 * state.
 */
package level.game.feature_server_failure.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

internal suspend fun ServerFailureViewModel.runOnEventBlock() {
    val jwt = jwtBuilder.createJwt(emptyMap())
    val email = mutableState.value.userEmailId
    val result = serverFailureRepo.storeEmail(jwt, email)
    // Only SUCCESS changes state; any other status leaves it as it was.
    when (result.status) {
        Status.SUCCESS -> {
            mutableState.update { it.copy(isUserLoggedIn = false) }
        }

        else -> {}
    }
}
