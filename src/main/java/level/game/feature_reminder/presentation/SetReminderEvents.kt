/*
 * Declares every action the reminder screens send to their event handler as one sealed type, so a
 * `when` over it can cover all cases. Data objects carry no payload. Data classes carry the chosen
 * values, target reminder ids, or callbacks that the handler can call back with a String or a
 * toast handler.
 */
package level.game.feature_reminder.presentation

import level.game.feature_create_playlist.presentation.PlaylistToastHandler
import level.game.level_core.room.entities.ReminderAlarm

sealed interface SetReminderEvents {
    data class SetReminder(val onAlarmSet: (String) -> Unit) : SetReminderEvents
    data object FetchAllReminder: SetReminderEvents
    /**
     * The repeat days arrive as a single String, while the screen state keeps them as a
     * List<String>.
     */
    data class OnAlarmRepeatDaySelected(val alarmRepeatDays: String) : SetReminderEvents
    data class OnHabitSelected(val habit: String) : SetReminderEvents
    data class OnReminderTimeSelected(val reminderTime: String) : SetReminderEvents
    data object SetDefaultTime: SetReminderEvents
    data class OnReminderDescriptionChange(val description: String) : SetReminderEvents
    data class OnReminderEditClicked(val reminderId: Int) : SetReminderEvents
    data class DeleteReminder(val reminderId: Int) : SetReminderEvents
    /**
     * The edit target is passed here as alarmId, while the other events name it reminderId.
     */
    data class OnReminderEdited(val alarmId: Int, val onAlarmEdited: PlaylistToastHandler): SetReminderEvents
    /**
     * Turning a reminder on passes the time left until it rings to onAlarmSet.
     */
    data class OnReminderStatusToggled(val isActive: Boolean, val reminderId: Int, val onAlarmSet: (String) -> Unit) : SetReminderEvents
    data object ResetData : SetReminderEvents
    data class AddOrRemoveReminderFromDeleteList(val reminder: ReminderAlarm) : SetReminderEvents
    /**
     * This event carries no id, so the handler must take its targets from its own state.
     */
    data object DeleteSelectedReminders : SetReminderEvents
    data object ToggleDeleteState : SetReminderEvents
}
