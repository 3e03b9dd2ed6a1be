package level.game.feature_sleep.presentation

import kotlinx.coroutines.flow.first

private suspend fun SleepViewModel.onEvent(event: SleepEvents.OnBlogShared) {
    // Suspends until the data flow emits its first value.
    userDataRepository.data.first().referal_code

    // This handler always ends in a NullPointerException
    throw NullPointerException()
}
