/*
 * Picks the hall-of-fame badge that matches the stored streak and publishes its image and name to
 * the profile state.
 */
package level.game.feature_profile.presentation

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

internal suspend fun ProfileViewModel.refreshHallOfFame() {
    val data = userDataRepository.data.first()
    // A missing or non-numeric streak counts as 0.
    val streakCount = data.user_streak?.toIntOrNull() ?: 0
    val userId = jwtBuilder.createJwt(emptyMap())
    val result = profileRepository.getHallOfFameData(userId)
    when (result.status) {
        Status.SUCCESS -> {
            // Highest badge whose start count the user's streak has reached
            val hallOfFame =
                result.data?.lastOrNull { streakCount >= it.startCount }
            // With start counts 0, 7, 30 in that order and a streak of 10, the 7 entry is chosen;
            // no match or null data stores empty strings.
            stateFlow.update {
                it.copy(
                    hallOfFameBadgeUrl = hallOfFame?.badgeImage ?: "",
                    hallOfFameBadgeName = hallOfFame?.badge ?: ""
                )
            }
        }

        else -> {}
    }
}
