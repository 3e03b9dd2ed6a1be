package level.game.utils

import androidx.compose.runtime.State
import level.game.feature_mind.presentation.states.FilterState
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType

/**
 * Resets coach details, loads filters if empty, and filters all meditation by coach.
 */
suspend fun resetAndFilterCoach(
    viewModel: MeditationViewModel,
    coachId: String,
    page: Int,
    levelContext: LevelContext,
    filterState: State<FilterState>
) {
    viewModel.onEvent(MeditationScreenEvents.ResetCoachDetails)
    // Filters are requested only while the option list is empty, so they load once per empty
    // state.
    if (filterState.value.filterOptions.isEmpty()) {
        viewModel.onEvent(MeditationScreenEvents.LoadFilters("coach", coachId.toIntOrNull() ?: 0))
    }
    // A non-numeric coachId becomes 0, the same fallback used for LoadFilters above.
    val resolvedCoachId = coachId.toIntOrNull() ?: 0
    val showPremium = levelContext.userType.value != LevelUserType.FREE
    // Always under filter type "coach" (this version's event has no page or page size: the coach's list comes whole).
    viewModel.onEvent(
        MeditationScreenEvents.FilterAllMeditation(
            filterType = "coach",
            filterId = resolvedCoachId,
            isFree = showPremium
        )
    )
}
