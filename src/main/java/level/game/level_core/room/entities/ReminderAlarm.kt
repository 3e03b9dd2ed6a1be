/*
 * Alarm record that both kotlinx.serialization and java.io serialization can handle; the date,
 * time and active flag are integers, and am/pm is text.
 */
package level.game.level_core.room.entities

import kotlinx.serialization.Serializable

@Serializable
data class ReminderAlarm(
    val alarmId: Int = 0,
    val alarmMessage: String,
    val isAlarmActive: Int,
    val alarmDate: Int,
    val alarmMonth: Int,
    val alarmYear: Int,
    val alarmHours: Int,
    val alarmMinute: Int,
    val alarmLabel: String,
    val amOrPm: String,
) : java.io.Serializable
