/*
 * Finishes onboarding. It saves the chosen goals and sub-goal to preferences, sends an analytics
 * answer event built from the loaded goal response and calls the event's success callback. It then
 * launches the revenue completion report in the given scope without waiting for it.
 */
package level.game.feature_onboarding.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.feature_onboarding.events.OnboardingEvents

internal suspend fun onboardingViewModelOnEvent24(
    scope: CoroutineScope,
    viewModel: OnboardingViewModel,
    event: OnboardingEvents.TriggerOnboardingSuccess,
) {
    val state = viewModel.mutableState
    val dataPreferencesManager = viewModel.dataPreferencesManager
    val eventhelper = viewModel.eventHelper

    try {
        // Any goal that is not a number is saved as 1, so ["3","x"] is stored as "3,1"; if an
        // exception is thrown, the stored value is cleared.
        dataPreferencesManager.userGoals =
            state.value.onboardingGoals.map { it.toIntOrNull() ?: 1 }.joinToString(",")
    } catch (e: Exception) {
        dataPreferencesManager.userGoals = ""
    }

    dataPreferencesManager.userSubGoal = state.value.selectedSubGoal.toIntOrNull() ?: 1

    lateinit var subTitle: String
    lateinit var selectedGoals: List<String>
    viewModel.state.value.apply {
        // The answer event fires only when at least one goal is selected; subTitle is empty when
        // the goal or sub-goal is not in goalResponse.
        onboardingGoals.firstOrNull()?.let { selectedGoal ->
            selectedSubGoal.let { selectedSubGoal ->
                subTitle = (
                    goalResponse?.data
                        ?.firstOrNull { it.goalId == selectedGoal }
                        ?.subGoals
                        ?.firstOrNull { it.subGoalId == selectedSubGoal }
                        ?.subTitle
                    )
                    ?: ""

                selectedGoals = goalResponse?.data?.filter { goal ->
                    onboardingGoals.contains(goal.goalId)
                }?.map { it.title } ?: emptyList()
                eventhelper.onboardingAnswerEvent(subTitle, selectedGoals)
            }
        }
        event.onSuccess.invoke()
    }
    scope.launch {
        onboardingViewModelOnEvent242(viewModel)
    }
}
