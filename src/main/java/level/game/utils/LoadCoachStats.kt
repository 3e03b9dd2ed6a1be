package level.game.utils

import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel

/**
 * Loads coach stats and top played activity for a given coach.
 */
suspend fun loadCoachStats(
    coachIdText: String,
    viewModel: MeditationViewModel
) {
    // A non-numeric coachIdText sends neither event; "7" sends both events with 7.
    coachIdText.toIntOrNull()?.let { coachId ->
        viewModel.onEvent(MeditationScreenEvents.CoachStats(coachId))
        viewModel.onEvent(MeditationScreenEvents.TopPlayedCoachActivity(coachId))
    }
}
