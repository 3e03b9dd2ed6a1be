package level.game.feature_reminder.presentation

import kotlinx.coroutines.CoroutineScope

/**
 * When invoked, asks the view model to load all reminders by sending the FetchAllReminder event.
 */
class ReminderNavigationFetchAllReminder(private val viewModel: ReminderViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.onEvent(SetReminderEvents.FetchAllReminder)
    }
}
