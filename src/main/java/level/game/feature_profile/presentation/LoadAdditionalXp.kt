/*
 * Claims bonus XP using a freshly built token; a confirmed claim closes the popup, marks the bonus
 * claimed and starts the league, insights and analytics reloads.
 */
package level.game.feature_profile.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_profile.events.ProfileEvents
import level.game.level_core.networking.Status

internal suspend fun ProfileViewModel.loadAdditionalXp(scope: CoroutineScope) {
    val userId = jwtBuilder.createJwt(emptyMap())
    val result = profileRepository.getAdditionalXp(userId)
    when (result.status) {
        Status.SUCCESS -> {
            // Only a returned id of 1 counts as claimed; any other successful result leaves the
            // state unchanged, including the popup.
            if (result.data?.id == 1) {
                stateFlow.update {
                    it.copy(
                        showBonusXpPopup = false,
                        bonusXpClaimed = true
                    )
                }
                onEvent(ProfileEvents.LoadLeagueData)
                // Both loads run in parallel in the caller's scope and reuse the same token.
                scope.launch { loadInsights(userId) }
                scope.launch { loadProfileAnalytics(userId = userId) }
            }
        }

        else -> stateFlow.update { it.copy(showBonusXpPopup = false) }
    }
}
