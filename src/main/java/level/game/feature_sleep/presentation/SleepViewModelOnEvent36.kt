/*
 * Copies the activity from an OnSeriesItemPlayed event into selectedActivity; other event types
 * fail the cast.
 */
package level.game.feature_sleep.presentation

class SleepViewModelOnEvent36(
    private val viewModel: SleepViewModel,
    private val events: SleepEvents
) {
    operator fun invoke() {
        val event = events  as SleepEvents.OnSeriesItemPlayed
        viewModel.selectedActivity.value = event.activity

    }
}
