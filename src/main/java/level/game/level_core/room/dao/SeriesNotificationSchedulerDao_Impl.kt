/*
 * Stores series notification reminders in the series_notification_reminder table and answers the
 * lookups used to schedule and clear them. Inserts, updates and keyed deletes go through three
 * adapters created once in init, while the other deletes and all reads prepare their own SQL. Each
 * call runs through performSuspending, read-only for SELECTs and in a transaction for writes, and
 * closes its statement in finally. Single-row readers return the first matching row or null,
 * except returnScheduledNotification, which throws on an empty result; readReminder maps every
 * row. Only coachName and isCoachReminder may be NULL, and both are bound and read with explicit
 * null handling.
 */
package level.game.level_core.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import level.game.level_core.room.entities.SeriesNotificationReminder

// simple database transactions for coach generated reminders
class SeriesNotificationSchedulerDao_Impl(
    __db: RoomDatabase
) : SeriesNotificationSchedulerDao {
    /**
     * The one database every call in this class uses.
     */
    private val __db: RoomDatabase
    /**
     * Used by insertReminder; binds 17 values in the INSERT column order.
     */
    private val __insertAdapterOfSeriesNotificationReminder: EntityInsertAdapter<SeriesNotificationReminder>
    /**
     * Used by deleteNotification(reminder); only notificationId takes part in the match.
     */
    private val __deleteAdapterOfSeriesNotificationReminder: EntityDeleteOrUpdateAdapter<SeriesNotificationReminder>
    /**
     * Used by updateNotification; rewrites all 17 columns of the row whose notificationId matches.
     */
    private val __updateAdapterOfSeriesNotificationReminder: EntityDeleteOrUpdateAdapter<SeriesNotificationReminder>

    /**
     * Bind indices are 1-based and follow the placeholder order in each createQuery, including
     * index 18 for the update's WHERE clause.
     */
    init {
        this.__db = __db
        this.__insertAdapterOfSeriesNotificationReminder = object : EntityInsertAdapter<SeriesNotificationReminder>() {
            override fun bind(statement: SQLiteStatement, entity: SeriesNotificationReminder) {
                statement.bindLong(1, entity.notificationId.toLong())
                statement.bindText(2, entity.coachImageUrl)
                statement.bindLong(3, entity.activityId.toLong())
                statement.bindText(4, entity.activityName)
                statement.bindLong(5, entity.totalActivitiesInSeries.toLong())
                statement.bindLong(6, entity.currentDayOfNotification.toLong())
                statement.bindLong(7, entity.numberOfDismisses.toLong())
                statement.bindLong(8, entity.alarmDate.toLong())
                statement.bindLong(9, entity.alarmMonth.toLong())
                statement.bindLong(10, entity.alarmYear.toLong())
                statement.bindLong(11, entity.alarmHours.toLong())
                statement.bindLong(12, entity.alarmMinutes.toLong())
                statement.bindLong(13, entity.isScheduled.toLong())
                statement.bindLong(14, entity.activityType.toLong())
                statement.bindLong(15, entity.seriesId.toLong())
                // Nullable fields take bindNull so the column stores SQL NULL, which readReminder
                // maps back to null through isNull.
                val coachName = entity.coachName
                if (coachName == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, coachName)
                }
                // isCoachReminder is stored as an integer; a null stays NULL, so such rows never
                // match the isCoachReminder = 1 filter in getCoachReminderNotification.
                val isCoachReminder = entity.isCoachReminder
                if (isCoachReminder == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindLong(17, isCoachReminder.toLong())
                }
            }

            // nullif turns a notificationId of 0 into NULL, so an entity built with id 0 lets
            // SQLite assign the key instead of storing 0.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `series_notification_reminder` (`notificationId`,`coachImageUrl`,`activityId`,`activityName`,`totalActivitiesInSeries`,`currentDayOfNotification`,`numberOfDismisses`,`alarmDate`,`alarmMonth`,`alarmYear`,`alarmHours`,`alarmMinutes`,`isScheduled`,`activityType`,`seriesId`,`coachName`,`isCoachReminder`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }
        this.__deleteAdapterOfSeriesNotificationReminder = object : EntityDeleteOrUpdateAdapter<SeriesNotificationReminder>() {
            override fun bind(statement: SQLiteStatement, entity: SeriesNotificationReminder) {
                statement.bindLong(1, entity.notificationId.toLong())
            }

            override fun createQuery(): String =
                "DELETE FROM `series_notification_reminder` WHERE `notificationId` = ?"
        }
        this.__updateAdapterOfSeriesNotificationReminder = object : EntityDeleteOrUpdateAdapter<SeriesNotificationReminder>() {
            override fun bind(statement: SQLiteStatement, entity: SeriesNotificationReminder) {
                statement.bindLong(1, entity.notificationId.toLong())
                statement.bindText(2, entity.coachImageUrl)
                statement.bindLong(3, entity.activityId.toLong())
                statement.bindText(4, entity.activityName)
                statement.bindLong(5, entity.totalActivitiesInSeries.toLong())
                statement.bindLong(6, entity.currentDayOfNotification.toLong())
                statement.bindLong(7, entity.numberOfDismisses.toLong())
                statement.bindLong(8, entity.alarmDate.toLong())
                statement.bindLong(9, entity.alarmMonth.toLong())
                statement.bindLong(10, entity.alarmYear.toLong())
                statement.bindLong(11, entity.alarmHours.toLong())
                statement.bindLong(12, entity.alarmMinutes.toLong())
                statement.bindLong(13, entity.isScheduled.toLong())
                statement.bindLong(14, entity.activityType.toLong())
                statement.bindLong(15, entity.seriesId.toLong())
                val coachName = entity.coachName
                if (coachName == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, coachName)
                }
                val isCoachReminder = entity.isCoachReminder
                if (isCoachReminder == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindLong(17, isCoachReminder.toLong())
                }
                // notificationId appears in both SET and WHERE, so the key stays the same; a
                // reminder not yet stored makes this update change no rows and raise no error.
                statement.bindLong(18, entity.notificationId.toLong())
            }

            override fun createQuery(): String =
                "UPDATE OR ABORT `series_notification_reminder` SET `notificationId` = ?,`coachImageUrl` = ?,`activityId` = ?,`activityName` = ?,`totalActivitiesInSeries` = ?,`currentDayOfNotification` = ?,`numberOfDismisses` = ?,`alarmDate` = ?,`alarmMonth` = ?,`alarmYear` = ?,`alarmHours` = ?,`alarmMinutes` = ?,`isScheduled` = ?,`activityType` = ?,`seriesId` = ?,`coachName` = ?,`isCoachReminder` = ? WHERE `notificationId` = ?"
        }
    }

    /**
     * Removes all entries referring to a specific coach notification ID.
     */
    override suspend fun deleteCoachReminderNotification(notificationId: Long) {
        // The filter is notificationId only, with no condition on isCoachReminder.
        val sql = "DELETE FROM `series_notification_reminder` WHERE notificationId = ?"
        performSuspending(__db, false, true) { connection ->
            val statement = connection.prepare(sql)
            try {
                // The Long id is bound as is, while the Int overload of deleteNotification
                // converts with toLong.
                statement.bindLong(1, notificationId)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    override suspend fun deleteNotification(reminder: SeriesNotificationReminder) {
        performSuspending(__db, false, true) { connection ->
            __deleteAdapterOfSeriesNotificationReminder.handle(connection, reminder)
        }
    }

    override suspend fun deleteNotificationOfDifferentSeries(currentSeriesId: Int) {
        // Keeps only reminders of the current series: with currentSeriesId 7, rows of series 3 and
        // 9 are deleted and rows of series 7 stay.
        val sql = "DELETE FROM series_notification_reminder WHERE seriesId != ?"
        performSuspending(__db, false, true) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.bindLong(1, currentSeriesId.toLong())
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /** Retrieves all reminders stored locally that were generated by a coach. */
    override suspend fun getCoachReminderNotification(): List<SeriesNotificationReminder> {
        // Rows whose isCoachReminder is 0 or NULL are left out, since NULL = 1 is not true in SQL.
        val sql = "SELECT * from series_notification_reminder WHERE isCoachReminder = 1"
        return performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare(sql)
            try {
                val result = mutableListOf<SeriesNotificationReminder>()
                // No matching rows give an empty list, not null.
                while (statement.step()) {
                    result.add(readReminder(statement))
                }
                result
            } finally {
                statement.close()
            }
        }
    }

    override suspend fun getDetailsFromActivityId(id: Int): SeriesNotificationReminder? {
        // Only the first matching row is returned; with no ORDER BY, which of several reminders
        // for the same activity comes back is up to SQLite.
        val sql = "SELECT * FROM `series_notification_reminder` WHERE activityId = ?"
        return performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.bindLong(1, id.toLong())
                if (statement.step()) readReminder(statement) else null
            } finally {
                statement.close()
            }
        }
    }

    override suspend fun getNotificationFromId(notificationId: Int): SeriesNotificationReminder? {
        val sql = "SELECT * from series_notification_reminder WHERE notificationId = ?"
        return performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.bindLong(1, notificationId.toLong())
                if (statement.step()) readReminder(statement) else null
            } finally {
                statement.close()
            }
        }
    }

    override suspend fun getScheduledNotification(): SeriesNotificationReminder? {
        // Returns the first row flagged isScheduled = 1, or null when none is; several flagged
        // rows still yield just one.
        val sql = "SELECT * FROM series_notification_reminder WHERE isScheduled = 1"
        return performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare(sql)
            try {
                if (statement.step()) readReminder(statement) else null
            } finally {
                statement.close()
            }
        }
    }

    override suspend fun getScheduledNotifications(id: Int): SeriesNotificationReminder? {
        // Looks for a scheduled reminder of any series other than id, e.g. id 4 finds a scheduled
        // series-2 row but ignores a scheduled series-4 row; at most one row is returned.
        val sql = "SELECT * FROM series_notification_reminder WHERE `isScheduled` = 1 AND seriesId != ?"
        return performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.bindLong(1, id.toLong())
                if (statement.step()) readReminder(statement) else null
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Inserts a [SeriesNotificationReminder] into the local database.
     * If a reminder with the same ID already exists, it will be replaced.
     */
    override suspend fun insertReminder(reminder: SeriesNotificationReminder) {
        performSuspending(__db, false, true) { connection ->
            __insertAdapterOfSeriesNotificationReminder.insert(connection, reminder)
        }
    }

    /**
     * Same query as getScheduledNotification, but an empty result throws IllegalStateException
     * from error() instead of returning null, so callers rely on a scheduled row existing.
     */
    override suspend fun returnScheduledNotification(): SeriesNotificationReminder {
        val sql = "SELECT * FROM `series_notification_reminder` WHERE isScheduled = 1"
        return performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare(sql)
            try {
                if (statement.step()) {
                    readReminder(statement)
                } else {
                    error("The query result was empty, but expected a single row to return a NON-NULL object of type <SeriesNotificationReminder>.")
                }
            } finally {
                statement.close()
            }
        }
    }

    override suspend fun updateNotification(reminder: SeriesNotificationReminder) {
        // The transaction wraps the single UPDATE OR ABORT, so a constraint failure rolls the
        // statement back and the exception propagates to the caller.
        performSuspending(__db, false, true) { connection ->
            __updateAdapterOfSeriesNotificationReminder.handle(connection, reminder)
        }
    }

    /**
     * Overload that deletes by an Int id with raw SQL instead of the adapter; for the same
     * notificationId the effect equals deleteNotification(reminder).
     */
    override suspend fun deleteNotification(notificationId: Int) {
        val sql = "DELETE from series_notification_reminder WHERE notificationId = ?"
        performSuspending(__db, false, true) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.bindLong(1, notificationId.toLong())
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /** Builds a [SeriesNotificationReminder] from the current row of a `series_notification_reminder` query. */
    private fun readReminder(statement: SQLiteStatement): SeriesNotificationReminder {
        // Columns are found by name for each row, so any SELECT * on this table maps correctly
        // whatever the column order; a missing column throws.
        val columnIndexOfNotificationId = getColumnIndexOrThrow(statement, "notificationId")
        val columnIndexOfCoachImageUrl = getColumnIndexOrThrow(statement, "coachImageUrl")
        val columnIndexOfActivityId = getColumnIndexOrThrow(statement, "activityId")
        val columnIndexOfActivityName = getColumnIndexOrThrow(statement, "activityName")
        val columnIndexOfTotalActivitiesInSeries = getColumnIndexOrThrow(statement, "totalActivitiesInSeries")
        val columnIndexOfCurrentDayOfNotification = getColumnIndexOrThrow(statement, "currentDayOfNotification")
        val columnIndexOfNumberOfDismisses = getColumnIndexOrThrow(statement, "numberOfDismisses")
        val columnIndexOfAlarmDate = getColumnIndexOrThrow(statement, "alarmDate")
        val columnIndexOfAlarmMonth = getColumnIndexOrThrow(statement, "alarmMonth")
        val columnIndexOfAlarmYear = getColumnIndexOrThrow(statement, "alarmYear")
        val columnIndexOfAlarmHours = getColumnIndexOrThrow(statement, "alarmHours")
        val columnIndexOfAlarmMinutes = getColumnIndexOrThrow(statement, "alarmMinutes")
        val columnIndexOfIsScheduled = getColumnIndexOrThrow(statement, "isScheduled")
        val columnIndexOfActivityType = getColumnIndexOrThrow(statement, "activityType")
        val columnIndexOfSeriesId = getColumnIndexOrThrow(statement, "seriesId")
        val columnIndexOfCoachName = getColumnIndexOrThrow(statement, "coachName")
        val columnIndexOfIsCoachReminder = getColumnIndexOrThrow(statement, "isCoachReminder")
        // notificationId stays a Long while every other integer column is narrowed to Int; the 17
        // arguments follow the order in which the adapters bind them.
        return SeriesNotificationReminder(
            statement.getLong(columnIndexOfNotificationId),
            statement.getText(columnIndexOfCoachImageUrl),
            statement.getLong(columnIndexOfActivityId).toInt(),
            statement.getText(columnIndexOfActivityName),
            statement.getLong(columnIndexOfTotalActivitiesInSeries).toInt(),
            statement.getLong(columnIndexOfCurrentDayOfNotification).toInt(),
            statement.getLong(columnIndexOfNumberOfDismisses).toInt(),
            statement.getLong(columnIndexOfAlarmDate).toInt(),
            statement.getLong(columnIndexOfAlarmMonth).toInt(),
            statement.getLong(columnIndexOfAlarmYear).toInt(),
            statement.getLong(columnIndexOfAlarmHours).toInt(),
            statement.getLong(columnIndexOfAlarmMinutes).toInt(),
            statement.getLong(columnIndexOfIsScheduled).toInt(),
            statement.getLong(columnIndexOfActivityType).toInt(),
            statement.getLong(columnIndexOfSeriesId).toInt(),
            if (statement.isNull(columnIndexOfCoachName)) null else statement.getText(columnIndexOfCoachName),
            if (statement.isNull(columnIndexOfIsCoachReminder)) null else statement.getLong(columnIndexOfIsCoachReminder).toInt()
        )
    }

    companion object
}
