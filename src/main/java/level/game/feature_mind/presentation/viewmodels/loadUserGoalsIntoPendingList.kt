/*
 * Parses the comma-separated user goals from preferences into the pending list, then shows the
 * find-your-style section only when that list is non-empty.
 */
package level.game.feature_mind.presentation.viewmodels

import level.game.level_core.domain.PageSections

fun loadUserGoalsIntoPendingList(viewModel: MeditationViewModel) {
    val pendingListValue = viewModel.pendingList
    viewModel.preferencesManager.apply {
        if (userGoals.isNotEmpty()) {
            // Goals that are not numbers fall back to 1
            pendingListValue.addAll(
                userGoals
                    .split(",")
                    .map {
                        // For example "2, 5" adds 2 and 1, because " 5" with its leading space
                        // does not parse.
                        it.toIntOrNull() ?: 1
                    })
        }
        viewModel.sectionVisibility[PageSections.FindYourStyleSection] = pendingListValue.isNotEmpty()
    }
}
