/*
 * Makes the activity carried by a series-item event the selected activity; any other event type
 * throws a ClassCastException.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update
import level.game.feature_mind.presentation.states.MeditationScreenEvents

suspend fun MeditationViewModel.handleSeriesItemPlayed(events: MeditationScreenEvents) {
    _selectedActivity.update { (events as MeditationScreenEvents.OnSeriesItemPlayed).activity }
}
