package level.game.feature_sleep.presentation

// This event always fails with a NullPointerException
internal fun SleepViewModel.handleCheckFavourite(event: SleepEvents.CheckFavourite) {
    throw NullPointerException()
}
