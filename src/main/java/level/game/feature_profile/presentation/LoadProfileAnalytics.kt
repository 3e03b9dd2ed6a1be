/*
 * Fetches profile analytics for the given user into userDetails; failed calls and null data leave
 * the current details in place.
 */
package level.game.feature_profile.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

internal suspend fun ProfileViewModel.loadProfileAnalytics(userId: String) {
    val result = userProfileRepository.getProfileAnalytics(userId)
    when (result.status) {
        Status.SUCCESS -> stateFlow.update { it.copy(userDetails = result.data ?: it.userDetails) }
        else -> {}
    }
}
