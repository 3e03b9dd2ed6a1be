/*
 * Flips the freeSelected flag, re-reading the current state on each retry so two quick toggles
 * both take effect.
 */
package level.game.feature_mind.presentation.viewmodels

internal suspend fun MeditationViewModel.handleFreeClicked() {
    val _state = filterState
    while (true) {
        _state.value.also { currentState ->
            val newState = currentState.copy(freeSelected = !currentState.freeSelected)
            if (_state.compareAndSet(currentState, newState)) {
                return
            }
        }
    }
}
