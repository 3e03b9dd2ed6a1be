/*
 * Loads the main screen filters only once, since a non-empty list in state ends the call. The
 * MainScreenFilters visibility flag is set while the fetch runs and is cleared once the state
 * holds the result.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update
import level.game.level_core.domain.PageSections

suspend fun MeditationViewModel.loadMainScreenFilters(){
if (_mainScreenState.value.mainScreenFilters.isNotEmpty()) {
    return
}
sectionVisibility[PageSections.MainScreenFilters] = true
val filters = meditationUseCase.getFilters()
_mainScreenState.update { mainScreenState ->
    mainScreenState.copy(
        mainScreenFilters = filters
    )
}
sectionVisibility[PageSections.MainScreenFilters] = false
}
