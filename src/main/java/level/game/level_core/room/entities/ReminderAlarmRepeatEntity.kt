package level.game.level_core.room.entities

import androidx.room.ColumnInfo

/**
 * Not a data class, so equals compares references, not alarmId and repeatCount.
 */
class ReminderAlarmRepeatEntity(
    val alarmId: Int,
    @ColumnInfo(name = "repeatDay") val repeatCount: Int
)
