/*
 * Loads hall of fame data for the streak of the first emitted user, defaulting to "0".
 */
package level.game.ui

import kotlinx.coroutines.flow.first

class UserStreakAction(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        val streak = viewModel.userDataRepository.data.first().user_streak ?: "0"
        viewModel.getHallOfFameData(streak)
    }
}
