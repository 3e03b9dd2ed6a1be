package level.game.level_core.room.entities

/**
 * Not a data class, so equals compares references, not repeatDays and repeatCount.
 */
class ReminderAlarmRepeatEntity(
    val repeatDays: Int,
    val repeatCount: Int
)
