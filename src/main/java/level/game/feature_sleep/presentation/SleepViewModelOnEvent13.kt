package level.game.feature_sleep.presentation

private suspend fun SleepViewModel.onEvent(event: SleepEvents.ToggleBottomSheet) {
    // This handler always ends in a NullPointerException
    throw NullPointerException()
}
