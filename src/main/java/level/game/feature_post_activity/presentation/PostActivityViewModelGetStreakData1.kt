/*
 * Loads the streak commitment and publishes it to the screen state, keeping the highest streak
 * seen so far in preferences. A JWT with no claims goes to the repository. On success, the
 * activities are split into committed dates, which are reformatted, and freeze dates, which are
 * kept raw. The state is updated before the stored streak is raised. On failure, only
 * startDayIndex is reset to 0.
 */
package level.game.feature_post_activity.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.extensions.getDateAsYouWant
import level.game.level_core.networking.Status

class PostActivityViewModelGetStreakData1(private val viewModel: PostActivityViewModel) {
    suspend operator fun invoke(): Unit {
        val dataPreferencesManager = viewModel.dataPreferencesManager

        val jwtToken = viewModel.jwtBuilder.createJwt(mapOf())
        val journeyStat = viewModel.repo.getStreakCommitment(jwtToken)
        when (journeyStat.status) {
            Status.SUCCESS -> {
                val streakResponse = journeyStat.data
                if (streakResponse != null) {
                    // Non-freeze completion dates are converted from yyyy/MM/dd to yyyy-MM-dd, and
                    // any the converter returns null for become empty and are dropped.
                    val committedActs = streakResponse.allActivities.filter { !it.isFreeze }
                        .map { it.completedAt.getDateAsYouWant("yyyy/MM/dd","yyyy-MM-dd")?: "" }
                        .filter { it.isNotEmpty()}
                    val freezedActs = streakResponse.allActivities.filter { it.isFreeze }.map { it.completedAt }
                    // This is read before the write below, so the state receives the value stored
                    // before this call.
                    val localSavedProgressStreakDays = dataPreferencesManager.lastKnownStreakDays
                    viewModel.stateFlow.update {
                        it.copy(
                            streakDays = streakResponse.streak,
                            lastKnownStreakDays = localSavedProgressStreakDays,
                            completedDates = committedActs,
                            freezeDates = freezedActs,
                            startDayIndex = streakResponse.startDayIndex,
                        )
                    }
                    // Only increases are persisted: a stored 5 with a server streak of 3 keeps 5.
                    if (streakResponse.streak > localSavedProgressStreakDays) {
                        viewModel.dataPreferencesManager.lastKnownStreakDays = streakResponse.streak
                    }
                }
            }

            else -> {
                viewModel.stateFlow.update {
                    it.copy(startDayIndex = 0)
                }
            }
        }
    }
}
