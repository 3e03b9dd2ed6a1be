package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update
import level.game.feature_mind.presentation.states.MeditationScreenEvents

internal suspend fun MeditationViewModel.loadTopPlayedCoachActivity(event: MeditationScreenEvents) {
        val response = meditationUseCase.getTopPlayedActivityOfACoach((event as MeditationScreenEvents.TopPlayedCoachActivity).coachId)
        // A null response or null data leaves the current most-performed activity untouched rather than
        // clearing them.
        val data = response?.data ?: return
        _filterState.update {
            it.copy(mostPerformedCoachActivity = data)
        }
    }
