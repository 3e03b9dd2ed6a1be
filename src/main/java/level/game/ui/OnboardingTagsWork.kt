/*
 * Saves default onboarding tags only when none are saved and stored user goals are empty.
 */
package level.game.ui

internal suspend fun onboardingTagsWork(viewModel: HomeViewModel) {
    if (!viewModel.screenStateFlow.value.areOnboardingTagsSaved &&
        viewModel.dataPreferencesManager.userGoals.length == 0
    ) {
        viewModel.storeOnboardingTagsUseCase(listOf(1, 2, 3), 1, 2)
    }
}
