package dao

import level.game.level_core.data.DownloadsDao_Impl
import level.game.level_core.room.LevelDatabase_Impl
import level.game.level_core.room.dao.ActivityResumeDao_Impl
import level.game.level_core.room.dao.AppLaunchedDao_Impl
import level.game.level_core.room.dao.DiaryRoomDao_Impl
import level.game.level_core.room.dao.OfflineActivitiesDao_Impl
import level.game.level_core.room.dao.PersonalCoachDao_Impl
import level.game.level_core.room.dao.ReminderAlarmDao_Impl
import level.game.level_core.room.dao.SeriesNotificationSchedulerDao_Impl

/**
 * Builds the DAO that LevelDatabase_Impl asks for by index, in the order of its fields:
 * 0 downloads, 1 personal coach, 2 reminders, 3 diary, 4 offline activities,
 * 5 series notifications, 6 app launches, 7 activity resume.
 */
class DaoProvider(private val db: LevelDatabase_Impl, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> DownloadsDao_Impl(db)
        1 -> PersonalCoachDao_Impl(db)
        2 -> ReminderAlarmDao_Impl(db)
        3 -> DiaryRoomDao_Impl(db)
        4 -> OfflineActivitiesDao_Impl(db)
        5 -> SeriesNotificationSchedulerDao_Impl(db)
        6 -> AppLaunchedDao_Impl(db)
        7 -> ActivityResumeDao_Impl(db)
        else -> throw AssertionError(index)
    }
}
