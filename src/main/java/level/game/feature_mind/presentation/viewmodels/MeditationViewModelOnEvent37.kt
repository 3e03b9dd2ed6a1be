/*
 * Waits one second, then replaces the whole filter state with a fresh default FilterState,
 * retrying the compare-and-set until no concurrent update gets in between.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.delay
import level.game.feature_mind.presentation.states.FilterState

internal suspend fun MeditationViewModel.handleResetFilter() {
    delay(1000L)
    val _state = filterState
    while (true) {
        _state.value.also { currentState ->
            val newState = FilterState()
            if (_state.compareAndSet(currentState, newState)) {
                return
            }
        }
    }
}
