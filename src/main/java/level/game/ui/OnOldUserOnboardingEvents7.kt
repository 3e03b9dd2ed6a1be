package level.game.ui

import level.game.event.HomeScreenEvents
import level.game.level_core.networking.Status

internal class OnOldUserOnboardingEvents7(
  private val viewModel: HomeViewModel,
  private val events: HomeScreenEvents,
) {
  suspend operator fun invoke() {
    val dataPreferencesManager = viewModel.dataPreferencesManager

    // Throws ClassCastException if this is built with any event other than SaveNewGoals.
    val goalId = (events as HomeScreenEvents.SaveNewGoals).goalId

    // Empty entries are skipped; other entries that aren't integers become goal 1. Example: stored
    // "2,abc,3" with new goal 3 gives "3,2,1".
    val goals = dataPreferencesManager.userGoals.split(",").filter { it.isNotEmpty() }.map { goal ->
      goal.toIntOrNull() ?: 1
    }.toMutableList()
    goals.add(0, goalId)
    // The new goal goes first; repeated goals are dropped.
    val uniqueGoals = goals.distinct()

    val jwt = viewModel.jwtBuilder.createJwt(
      mapOf(
        "goal" to uniqueGoals.joinToString(","),
        "sub_goal" to events.subGoalId.toString(),
      ),
    )
    // Preferences are saved before the server call, so they stay even if the update fails.
    dataPreferencesManager.userGoals = uniqueGoals.joinToString(",")
    dataPreferencesManager.userSubGoal = events.subGoalId
    dataPreferencesManager.journeyStarted = true

    val updateResponse = viewModel.homeRepo.updateUserGoals(jwt)
    // Completion fires whatever the status.
    when (updateResponse.status) {
      Status.SUCCESS -> {
        events.onComplete()
      }

      else -> {
        events.onComplete()
      }
    }
  }
}
