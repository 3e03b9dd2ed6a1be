/*
 * Fetches a user's streak through the view model's streak repository and returns its Resource
 * unchanged.
 */
package level.game.level_core.domain

import level.game.level_core.domain.StreakResponse
import level.game.ui.HomeViewModel
import level.game.level_core.networking.Resource

/**
 * Suspends, so callers need a coroutine scope.
 */
suspend fun getStreakResponse(viewModel: HomeViewModel, userId: String): Resource<StreakResponse> {
    val streakResponse = viewModel.userStreakRepo.getUserStreak(userId)
    return streakResponse
}
