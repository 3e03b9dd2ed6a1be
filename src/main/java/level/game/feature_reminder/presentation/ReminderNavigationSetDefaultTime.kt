package level.game.feature_reminder.presentation

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/**
 * Sends SetDefaultTime to the view model every time when resetTime is true. Otherwise it sends it
 * only while the screen state has no selected time, so a time the user already chose is kept.
 */
class ReminderNavigationSetDefaultTime(private val resetTime: Boolean, private val viewModel: ReminderViewModel, private val screenState: State<SetReminderScreenState>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (resetTime) {
            viewModel.onEvent(SetReminderEvents.SetDefaultTime)
        } else {
            if (screenState.value.selectedTime.isEmpty()) {
                viewModel.onEvent(SetReminderEvents.SetDefaultTime)
            }
        }
    }
}
