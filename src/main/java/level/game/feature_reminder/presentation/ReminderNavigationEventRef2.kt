package level.game.feature_reminder.presentation

/**
 * Identical forwarding: every event goes straight to ReminderViewModel.onEvent.
 */
class ReminderNavigationEventRef2(private val viewModel: ReminderViewModel) {
    operator fun invoke(events: SetReminderEvents) {
        viewModel.onEvent(events)
    }
}
