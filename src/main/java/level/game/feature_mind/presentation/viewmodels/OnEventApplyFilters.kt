/*
 * Fetches the filters, stores them in the main screen state, then passes the same result to
 * applyFilterResponses.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update
import level.game.level_core.domain.PageSections

internal suspend fun MeditationViewModel.onEventApplyFilters() {
    // The flag stays true for the whole suspending fetch and is reset only at the end.
    sectionVisibility[PageSections.MainScreenFilters] = true
    val res = meditationUseCase.getFilters()
    mainScreenState.update { it.copy(mainScreenFilters = res) }
    applyFilterResponses(res)
    sectionVisibility[PageSections.MainScreenFilters] = false
}
