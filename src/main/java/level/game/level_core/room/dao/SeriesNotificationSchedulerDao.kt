/*
 * Room access to series_notification_reminder. Rows are read and deleted by notificationId,
 * activityId or seriesId, or by the isScheduled and isCoachReminder flags. Several reads return
 * one row where the query can match many; Room then hands back the first row it reads.
 */
package level.game.level_core.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import level.game.level_core.room.entities.SeriesNotificationReminder

@Dao
interface SeriesNotificationSchedulerDao {

    @Query("DELETE FROM `series_notification_reminder` WHERE notificationId = :notificationId")
    suspend fun deleteCoachReminderNotification(notificationId: Long)

    /**
     * Removes the row matching this entity's primary key. deleteNotification(Int) below deletes by
     * notificationId instead.
     */
    @Delete
    suspend fun deleteNotification(reminder: SeriesNotificationReminder)

    /**
     * Keeps only the rows of currentSeriesId. Every row of any other series is deleted, whatever
     * its flags.
     */
    @Query("DELETE FROM series_notification_reminder WHERE seriesId != :currentSeriesId")
    suspend fun deleteNotificationOfDifferentSeries(currentSeriesId: Int)

    @Query("SELECT * from series_notification_reminder WHERE isCoachReminder = 1")
    suspend fun getCoachReminderNotification(): List<SeriesNotificationReminder>

    /**
     * Returns null when no row has that activityId.
     */
    @Query("SELECT * FROM `series_notification_reminder` WHERE activityId = :id")
    suspend fun getDetailsFromActivityId(id: Int): SeriesNotificationReminder?

    @Query("SELECT * from series_notification_reminder WHERE notificationId = :notificationId")
    suspend fun getNotificationFromId(notificationId: Int): SeriesNotificationReminder?

    @Query("SELECT * FROM series_notification_reminder WHERE isScheduled = 1")
    suspend fun getScheduledNotification(): SeriesNotificationReminder?

    @Query("SELECT * FROM series_notification_reminder WHERE `isScheduled` = 1 AND seriesId != :id")
    suspend fun getScheduledNotifications(id: Int): SeriesNotificationReminder?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReminder(reminder: SeriesNotificationReminder)

    /**
     * Runs the same query as getScheduledNotification but is declared non-null.
     */
    @Query("SELECT * FROM `series_notification_reminder` WHERE isScheduled = 1")
    suspend fun returnScheduledNotification(): SeriesNotificationReminder

    @Update
    suspend fun updateNotification(reminder: SeriesNotificationReminder)

    @Query("DELETE from series_notification_reminder WHERE notificationId = :notificationId")
    suspend fun deleteNotification(notificationId: Int)
}
