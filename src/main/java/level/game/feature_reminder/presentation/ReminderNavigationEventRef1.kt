package level.game.feature_reminder.presentation

/**
 * Forwards each SetReminderEvents it receives to the view model's onEvent unchanged.
 */
class ReminderNavigationEventRef1(private val viewModel: ReminderViewModel) {
    operator fun invoke(events: SetReminderEvents) {
        viewModel.onEvent(events)
    }
}
