package level.game.feature_reminder.presentation

import level.game.level_core.room.entities.ReminderAlarm

/**
 * Editing state starts empty; selectedAlarmToEdit is -1 until an edit click sets a reminder id.
 */
data class SetReminderScreenState(
    val selectedTime: String = "",
    val selectedAlarmRepeatDays: List<String> = emptyList(),
    val selectedHabit: String = "",
    val reminderDescription: String = "",
    val reminders: List<ReminderAlarm> = emptyList(),
    // Mapping of alarmId to its repeat-day labels
    val alarmIdToRepeatDays: Map<Int, List<String>> = mapOf(),

    // To keep track of selected item to delete
    val remindersToDelete: List<ReminderAlarm> = mutableListOf(),

    // Whether the screen is in delete-selection mode
    val isDeleteStateActive: Boolean = false,

    val selectedAlarmToEdit: Int = -1
)
