package level.game.feature_sleep.presentation

import kotlinx.coroutines.flow.update

class SleepViewModelOnEvent9(
    private val viewModel: SleepViewModel,
    private val events: SleepEvents
) {
    operator fun invoke() {

        // The cast throws for any other event type; the event carries nothing used here.
        events as SleepEvents.OnLanguageChanged
        // Language-dependent data is cleared so it gets loaded again
        viewModel.uiState.update { currentState ->
            currentState.copy(
                sleepData = null
            )
        }

    }
}
