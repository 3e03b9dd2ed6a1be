/*
 * Marks one series item as completed by copying detailsState.seriesData, with the completed flag
 * set to true on the item whose id matches the event's item.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update
import level.game.feature_mind.presentation.states.MeditationScreenEvents

class OnEventSeriesCompleted (private val viewModel: MeditationViewModel, private val event: MeditationScreenEvents){
    suspend operator fun invoke(){
        val _detailsState = viewModel.detailsState
        val internalEvent = event as MeditationScreenEvents.SetSeriesItemCompleted
        _detailsState.update {
            it.copy(
                seriesData = it.seriesData.map { activity ->
                    if (activity.id == internalEvent.item?.id) {
                        activity.copy(completed = true)
                    } else {
                        activity
                    }
                }
            )
        }
    }
}
