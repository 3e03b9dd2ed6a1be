package level.game.feature_sleep.presentation

internal fun updateTimerLabel(viewModel: SleepViewModel, event: SleepEvents.OnTimerSet) {
    // A missing stoppage time clears the label
    val mins = event.audioStoppageTime?.name ?: ""
    // Stores the stoppage time name, or an empty string, before the label refreshes.
    viewModel.currentTimer = mins
    viewModel.levelContext.timerLabel.value = viewModel.getCurrentTimer2()
}
