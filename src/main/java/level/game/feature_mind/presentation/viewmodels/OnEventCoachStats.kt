/*
 * Handles a coach-stats event by fetching stats for the event's coach id through the view model's
 * use case and writing a non-null result into filterState.coachStats.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update
import level.game.feature_mind.presentation.states.MeditationScreenEvents

class OnEventCoachStats (private val viewModel: MeditationViewModel, private val event: MeditationScreenEvents){
    suspend operator fun invoke(){
        // The cast throws if any other event type is passed in.
        val coachId = (event as MeditationScreenEvents.CoachStats).coachId
        val coach = viewModel.meditationUseCase.getCoachStats(coachId)
        // A null result keeps the previous coach stats.
        coach?.let {
            viewModel.filterState.update { filterState ->
                filterState.copy(
                    coachStats = it
                )
            }
        }
    }
}
