/*
 * Declares the app's Room database as an abstract RoomDatabase whose eight abstract accessors each
 * hand out one DAO, so callers reach every table through a single database instance. The DAO
 * implementation classes each wrap the RoomDatabase they are built with and run their SQL through
 * it.
 */
package level.game.level_core.room

import androidx.room.RoomDatabase
import level.game.level_core.data.DownloadsDao
import level.game.level_core.room.dao.ActivityResumeDao
import level.game.level_core.room.dao.AppLaunchedDao
import level.game.level_core.room.dao.DiaryRoomDao
import level.game.level_core.room.dao.OfflineActivitiesDao
import level.game.level_core.room.dao.PersonalCoachDao
import level.game.level_core.room.dao.ReminderAlarmDao
import level.game.level_core.room.dao.SeriesNotificationSchedulerDao

abstract class LevelDatabase : RoomDatabase() {
    abstract fun offlineActivitiesDao() : OfflineActivitiesDao
    abstract fun appLaunchedDao() : AppLaunchedDao
    abstract fun activityResumeDao() : ActivityResumeDao
    abstract fun diaryRoomDao()  : DiaryRoomDao
    abstract fun seriesNotificationSchedulerDao() : SeriesNotificationSchedulerDao
    abstract fun downloadsDao() : DownloadsDao
    abstract fun personalCoachDao() : PersonalCoachDao
    abstract fun reminderAlarmDao() : ReminderAlarmDao
}
