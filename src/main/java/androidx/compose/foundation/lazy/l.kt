/*
 * Packs many small one-argument callbacks into one Function1, where the integer a picks the body
 * and the integer b is the only data it carries. A few bodies work with Compose: they schedule
 * nested prefetch for lazy lists, draw evenly spaced vertical divider lines, scale a value by b
 * over four, or build an offset. Most bodies take an SQLiteConnection and run one parameterized
 * statement keyed by b against download, reminder and series-notification tables. Each statement
 * prepared here is closed in a finally block. A caller builds an instance with a kind and a value,
 * then calls invoke with the argument type that body casts to; any other type fails with
 * ClassCastException.
 */
package androidx.compose.foundation.lazy

import androidx.compose.foundation.lazy.layout.NestedPrefetchScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import level.game.level_core.data.DownloadsDao_Impl
import level.game.level_core.room.entities.ReminderAlarm
import level.game.level_core.room.entities.ReminderAlarmRepeatEntity
import level.game.level_core.room.entities.SeriesNotificationReminder
import level.game.level_core.ui.DividerLineColor

/**
 * Both fields are set once in a constructor and never changed, so a given instance always runs the
 * same body with the same argument, however often invoke is called.
 */
class l : Function1<Any?, Any?> {
    // Selects which body invoke runs.
    @JvmField
    val a: Int

    // Integer argument shared by all bodies.
    @JvmField
    val b: Int

    /**
     * The parameter order is value first, then kind, which is the reverse of the field order: l(5,
     * 3) stores a = 3 and b = 5, so it selects the body that computes o * 5 / 4.
     */
    constructor(value: Int, kind: Int) {
        this.a = kind
        this.b = value
    }

    /**
     * Always selects body 0, the nested prefetch body, and keeps only value, as b, the first index
     * to prefetch.
     */
    constructor(state: LazyListState, value: Int) {
        this.a = 0
        this.b = value
    }

    /**
     * Each branch returns its own result type (Unit, Int, IntOffset, a list, a nullable entity or
     * a non-null entity), so the caller must know which kind it built and cast the result to
     * match.
     */
    override fun invoke(o: Any?): Any? {
        when (a) {
            0 -> {
                val scope = o as NestedPrefetchScope
                val snapshot = Snapshot.Companion.a()
                val observer = snapshot?.e()
                Snapshot.Companion.f(snapshot, Snapshot.Companion.b(snapshot), observer)
                // -1 means no nested prefetch count was given; fall back to 2.
                val count = if (scope.nestedPrefetchItemCount == -1) 2 else scope.nestedPrefetchItemCount
                // Schedules consecutive indices starting at b. With b = 10 and the fallback count
                // of 2, items 10 and 11 are prefetched. A count of 0 schedules nothing.
                for (i in 0 until count) {
                    scope.schedulePrefetch(b + i)
                }
                return Unit
            }
            1 -> {
                // o is never read here. The message reports b as the missing index; for example, b
                // = 4 gives "Collection doesn't contain element at index 4."
                throw IndexOutOfBoundsException("Collection doesn't contain element at index $b.")
            }
            2 -> {
                // This works like body 1, but the message names a sequence instead of a
                // collection.
                throw IndexOutOfBoundsException("Sequence doesn't contain element at index $b.")
            }
            // This is Int arithmetic, so the multiply happens before the division and the result
            // truncates toward zero. For o = 10 and b = 3, 30 / 4 gives 7. A large o * b can
            // overflow Int before the division.
            3 -> return (o as Int) * b / 4
            // Same as body 3 but negated before dividing, so it truncates toward zero from the
            // negative side: b = 3 and o = 10 give -30 / 4 = -7, not -8.
            4 -> return -b * (o as Int) / 4
            5 -> {
                val scope = o as DrawScope
                val width = scope.size.width
                // b is the number of equal columns, so there are b - 1 gaps between the two edges.
                val count = b - 1
                // For width 400 and b = 5 the step is 100. With b = 1 this divides a Float by zero
                // and gives infinity, but the loop below then runs no times.
                val step = width / count
                // The loop starts at 1 and stops before count, so no line is drawn on either outer
                // edge. For width 400 and b = 5, lines fall at x = 100, 200 and 300. Any b of 2 or
                // less draws no line.
                for (i in 1 until count) {
                    val x = i * step
                    // Each line spans the full height of the draw area, and i * step turns the Int
                    // index into a Float x position.
                    scope.drawLine(
                        color = DividerLineColor,
                        start = Offset(x, 0f),
                        end = Offset(x, scope.size.height),
                        strokeWidth = with(scope) { 3.dp.toPx() }
                    )
                }
                return Unit
            }
            // The value is used only as the horizontal part of the offset; the vertical part is
            // always 0 and o is not read.
            6 -> return IntOffset(b, 0)
            // Passes b and the connection straight to the DAO and returns whatever it returns.
            // This body has no statement handling of its own.
            7 -> return DownloadsDao_Impl.executeForId(b, o as SQLiteConnection)
            // This works like body 7, but it delegates to the DAO's other id-keyed method.
            8 -> return DownloadsDao_Impl.performForId(b, o as SQLiteConnection)
            9 -> {
                val connection = o as SQLiteConnection
                // SQLite parameter indices start at 1, which is why b is bound at position 1 in
                // this and every later statement.
                val statement = connection.prepare("DELETE FROM OfflineCompletedActivity where id = ?")
                try {
                    statement.bindLong(1, b.toLong())
                    // For a DELETE, step runs the statement once. Its Boolean result is ignored,
                    // so deleting an id that does not exist does nothing and does not fail.
                    statement.step()
                } finally {
                    // Closing in finally releases the statement even when binding or stepping
                    // throws. The exception still reaches the caller.
                    statement.close()
                }
                return Unit
            }
            10 -> {
                val connection = o as SQLiteConnection
                val statement = connection.prepare("select count(repeatDay) from reminder_repeat_days where alarmId = ?")
                val count = try {
                    statement.bindLong(1, b.toLong())
                    // A COUNT query returns one row, so the first step reads the aggregate. The 0
                    // fallback covers a step that yields no row. The Long count is narrowed to
                    // Int.
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
                return count
            }
            11 -> {
                val connection = o as SQLiteConnection
                val statement = connection.prepare("select * from reminder_repeat_days where alarmId = ?")
                val list = ArrayList<ReminderAlarmRepeatEntity>()
                try {
                    statement.bindLong(1, b.toLong())
                    // Column indices are resolved by name once, before any row is read, and
                    // getColumnIndexOrThrow throws if the result has no column with that name.
                    // This keeps reads correct whatever column order select * returns.
                    val alarmIdColumn = getColumnIndexOrThrow(statement, "alarmId")
                    val repeatDayColumn = getColumnIndexOrThrow(statement, "repeatDay")
                    // Every matching row is read, so an alarm with no repeat days gives an empty
                    // list, not null.
                    while (statement.step()) {
                        // toInt keeps only the low 32 bits of the stored Long, so values outside
                        // Int range would wrap.
                        val alarmId = statement.getLong(alarmIdColumn).toInt()
                        val repeatDay = statement.getLong(repeatDayColumn).toInt()
                        list.add(ReminderAlarmRepeatEntity(alarmId, repeatDay))
                    }
                } finally {
                    statement.close()
                }
                return list
            }
            12 -> {
                val connection = o as SQLiteConnection
                val statement = connection.prepare("select * from reminders where alarmId = ?")
                var alarm: ReminderAlarm? = null
                try {
                    statement.bindLong(1, b.toLong())
                    val alarmIdColumn = getColumnIndexOrThrow(statement, "alarmId")
                    val alarmMessageColumn = getColumnIndexOrThrow(statement, "alarmMessage")
                    val isAlarmActiveColumn = getColumnIndexOrThrow(statement, "isAlarmActive")
                    val alarmDateColumn = getColumnIndexOrThrow(statement, "alarmDate")
                    val alarmMonthColumn = getColumnIndexOrThrow(statement, "alarmMonth")
                    val alarmYearColumn = getColumnIndexOrThrow(statement, "alarmYear")
                    val alarmHoursColumn = getColumnIndexOrThrow(statement, "alarmHours")
                    val alarmMinuteColumn = getColumnIndexOrThrow(statement, "alarmMinute")
                    val alarmLabelColumn = getColumnIndexOrThrow(statement, "alarmLabel")
                    val amOrPmColumn = getColumnIndexOrThrow(statement, "amOrPm")
                    // Only the first row is read, even if more rows match. If no row matches,
                    // alarm stays null and null is returned.
                    if (statement.step()) {
                        val alarmId = statement.getLong(alarmIdColumn).toInt()
                        // The text columns are read without an isNull check.
                        val alarmMessage = statement.getText(alarmMessageColumn)
                        val isAlarmActive = statement.getLong(isAlarmActiveColumn).toInt()
                        val alarmDate = statement.getLong(alarmDateColumn).toInt()
                        val alarmMonth = statement.getLong(alarmMonthColumn).toInt()
                        val alarmYear = statement.getLong(alarmYearColumn).toInt()
                        val alarmHours = statement.getLong(alarmHoursColumn).toInt()
                        val alarmMinute = statement.getLong(alarmMinuteColumn).toInt()
                        val alarmLabel = statement.getText(alarmLabelColumn)
                        val amOrPm = statement.getText(amOrPmColumn)
                        alarm = ReminderAlarm(alarmId, alarmMessage, isAlarmActive, alarmDate, alarmMonth, alarmYear, alarmHours, alarmMinute, alarmLabel, amOrPm)
                    }
                } finally {
                    statement.close()
                }
                return alarm
            }
            13 -> {
                val connection = o as SQLiteConnection
                // This deletes only from reminders. Repeat days for the same alarmId are removed
                // separately by body 14, so a caller deleting an alarm fully has to run both.
                val statement = connection.prepare("delete from reminders where alarmId = ?")
                try {
                    statement.bindLong(1, b.toLong())
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            14 -> {
                val connection = o as SQLiteConnection
                val statement = connection.prepare("delete from reminder_repeat_days where alarmId = ?")
                try {
                    statement.bindLong(1, b.toLong())
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            15 -> {
                val connection = o as SQLiteConnection
                // This keeps only rows of series b and deletes every other series. For b = 7, rows
                // with seriesId 3 and 9 are removed and rows with 7 stay. Under SQL comparison
                // rules, a row whose seriesId is NULL is not matched by != and is kept.
                val statement = connection.prepare("delete from series_notification_reminder where seriesId != ?")
                try {
                    statement.bindLong(1, b.toLong())
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            16 -> {
                val connection = o as SQLiteConnection
                // b is compared with isCoachReminder, so this finds a scheduled reminder of the
                // coach or non-coach kind chosen by b. Only the first matching row is returned, or
                // null when none match.
                val statement = connection.prepare("select * from series_notification_reminder where isCoachReminder = ? AND isScheduled = 1")
                var reminder: SeriesNotificationReminder? = null
                try {
                    statement.bindLong(1, b.toLong())
                    val notificationIdColumn = getColumnIndexOrThrow(statement, "notificationId")
                    val coachImageUrlColumn = getColumnIndexOrThrow(statement, "coachImageUrl")
                    val activityIdColumn = getColumnIndexOrThrow(statement, "activityId")
                    val activityNameColumn = getColumnIndexOrThrow(statement, "activityName")
                    val totalActivitiesColumn = getColumnIndexOrThrow(statement, "totalActivitiesInSeries")
                    val currentDayColumn = getColumnIndexOrThrow(statement, "currentDayOfNotification")
                    val numberOfDismissesColumn = getColumnIndexOrThrow(statement, "numberOfDismisses")
                    val alarmDateColumn = getColumnIndexOrThrow(statement, "alarmDate")
                    val alarmMonthColumn = getColumnIndexOrThrow(statement, "alarmMonth")
                    val alarmYearColumn = getColumnIndexOrThrow(statement, "alarmYear")
                    val alarmHoursColumn = getColumnIndexOrThrow(statement, "alarmHours")
                    val alarmMinutesColumn = getColumnIndexOrThrow(statement, "alarmMinutes")
                    val isScheduledColumn = getColumnIndexOrThrow(statement, "isScheduled")
                    val activityTypeColumn = getColumnIndexOrThrow(statement, "activityType")
                    val seriesIdColumn = getColumnIndexOrThrow(statement, "seriesId")
                    val coachNameColumn = getColumnIndexOrThrow(statement, "coachName")
                    val isCoachReminderColumn = getColumnIndexOrThrow(statement, "isCoachReminder")
                    if (statement.step()) {
                        // notificationId is the only numeric column kept as Long. Every other
                        // numeric column is narrowed to Int.
                        val notificationId = statement.getLong(notificationIdColumn)
                        val coachImageUrl = statement.getText(coachImageUrlColumn)
                        val activityId = statement.getLong(activityIdColumn).toInt()
                        val activityName = statement.getText(activityNameColumn)
                        val totalActivities = statement.getLong(totalActivitiesColumn).toInt()
                        val currentDay = statement.getLong(currentDayColumn).toInt()
                        val numberOfDismisses = statement.getLong(numberOfDismissesColumn).toInt()
                        val alarmDate = statement.getLong(alarmDateColumn).toInt()
                        val alarmMonth = statement.getLong(alarmMonthColumn).toInt()
                        val alarmYear = statement.getLong(alarmYearColumn).toInt()
                        val alarmHours = statement.getLong(alarmHoursColumn).toInt()
                        val alarmMinutes = statement.getLong(alarmMinutesColumn).toInt()
                        val isScheduled = statement.getLong(isScheduledColumn).toInt()
                        val activityType = statement.getLong(activityTypeColumn).toInt()
                        val seriesId = statement.getLong(seriesIdColumn).toInt()
                        // coachName and isCoachReminder are the only columns checked with isNull.
                        // They become Kotlin null, while the other columns are read directly.
                        val coachName = if (statement.isNull(coachNameColumn)) null else statement.getText(coachNameColumn)
                        val isCoachReminder = if (statement.isNull(isCoachReminderColumn)) null else statement.getLong(isCoachReminderColumn).toInt()
                        reminder = SeriesNotificationReminder(notificationId, coachImageUrl, activityId, activityName, totalActivities, currentDay, numberOfDismisses, alarmDate, alarmMonth, alarmYear, alarmHours, alarmMinutes, isScheduled, activityType, seriesId, coachName, isCoachReminder)
                    }
                } finally {
                    statement.close()
                }
                return reminder
            }
            17 -> {
                val connection = o as SQLiteConnection
                // This matches on activityId and also requires isScheduled = 1, so unscheduled
                // reminders for the activity are left out. Unlike body 16, it collects every
                // matching row.
                val statement = connection.prepare("select * from series_notification_reminder where activityId = ? AND isScheduled = 1")
                val list = ArrayList<SeriesNotificationReminder>()
                try {
                    statement.bindLong(1, b.toLong())
                    val notificationIdColumn = getColumnIndexOrThrow(statement, "notificationId")
                    val coachImageUrlColumn = getColumnIndexOrThrow(statement, "coachImageUrl")
                    val activityIdColumn = getColumnIndexOrThrow(statement, "activityId")
                    val activityNameColumn = getColumnIndexOrThrow(statement, "activityName")
                    val totalActivitiesColumn = getColumnIndexOrThrow(statement, "totalActivitiesInSeries")
                    val currentDayColumn = getColumnIndexOrThrow(statement, "currentDayOfNotification")
                    val numberOfDismissesColumn = getColumnIndexOrThrow(statement, "numberOfDismisses")
                    val alarmDateColumn = getColumnIndexOrThrow(statement, "alarmDate")
                    val alarmMonthColumn = getColumnIndexOrThrow(statement, "alarmMonth")
                    val alarmYearColumn = getColumnIndexOrThrow(statement, "alarmYear")
                    val alarmHoursColumn = getColumnIndexOrThrow(statement, "alarmHours")
                    val alarmMinutesColumn = getColumnIndexOrThrow(statement, "alarmMinutes")
                    val isScheduledColumn = getColumnIndexOrThrow(statement, "isScheduled")
                    val activityTypeColumn = getColumnIndexOrThrow(statement, "activityType")
                    val seriesIdColumn = getColumnIndexOrThrow(statement, "seriesId")
                    val coachNameColumn = getColumnIndexOrThrow(statement, "coachName")
                    val isCoachReminderColumn = getColumnIndexOrThrow(statement, "isCoachReminder")
                    // An activity with no scheduled reminders gives an empty list. Rows are added
                    // in the order the query returns them.
                    while (statement.step()) {
                        val notificationId = statement.getLong(notificationIdColumn)
                        val coachImageUrl = statement.getText(coachImageUrlColumn)
                        val activityId = statement.getLong(activityIdColumn).toInt()
                        val activityName = statement.getText(activityNameColumn)
                        val totalActivities = statement.getLong(totalActivitiesColumn).toInt()
                        val currentDay = statement.getLong(currentDayColumn).toInt()
                        val numberOfDismisses = statement.getLong(numberOfDismissesColumn).toInt()
                        val alarmDate = statement.getLong(alarmDateColumn).toInt()
                        val alarmMonth = statement.getLong(alarmMonthColumn).toInt()
                        val alarmYear = statement.getLong(alarmYearColumn).toInt()
                        val alarmHours = statement.getLong(alarmHoursColumn).toInt()
                        val alarmMinutes = statement.getLong(alarmMinutesColumn).toInt()
                        val isScheduled = statement.getLong(isScheduledColumn).toInt()
                        val activityType = statement.getLong(activityTypeColumn).toInt()
                        val seriesId = statement.getLong(seriesIdColumn).toInt()
                        val coachName = if (statement.isNull(coachNameColumn)) null else statement.getText(coachNameColumn)
                        val isCoachReminder: Int? = if (statement.isNull(isCoachReminderColumn)) {
                            null
                        } else {
                            statement.getLong(isCoachReminderColumn).toInt()
                        }
                        list.add(SeriesNotificationReminder(notificationId, coachImageUrl, activityId, activityName, totalActivities, currentDay, numberOfDismisses, alarmDate, alarmMonth, alarmYear, alarmHours, alarmMinutes, isScheduled, activityType, seriesId, coachName, isCoachReminder))
                    }
                } finally {
                    statement.close()
                }
                return list
            }
            18 -> {
                val connection = o as SQLiteConnection
                // This is the exact opposite of body 15: only rows of series b are deleted, and
                // all other series stay.
                val statement = connection.prepare("delete from series_notification_reminder where seriesId = ?")
                try {
                    statement.bindLong(1, b.toLong())
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            else -> {
                // Any a outside 0 to 18, including negative values, ends up here. The query
                // matches activityId with no isScheduled filter, so unscheduled reminders can be
                // returned as well.
                val connection = o as SQLiteConnection
                val statement = connection.prepare("select * from series_notification_reminder where activityId = ?")
                try {
                    statement.bindLong(1, b.toLong())
                    val notificationIdColumn = getColumnIndexOrThrow(statement, "notificationId")
                    val coachImageUrlColumn = getColumnIndexOrThrow(statement, "coachImageUrl")
                    val activityIdColumn = getColumnIndexOrThrow(statement, "activityId")
                    val activityNameColumn = getColumnIndexOrThrow(statement, "activityName")
                    val totalActivitiesColumn = getColumnIndexOrThrow(statement, "totalActivitiesInSeries")
                    val currentDayColumn = getColumnIndexOrThrow(statement, "currentDayOfNotification")
                    val numberOfDismissesColumn = getColumnIndexOrThrow(statement, "numberOfDismisses")
                    val alarmDateColumn = getColumnIndexOrThrow(statement, "alarmDate")
                    val alarmMonthColumn = getColumnIndexOrThrow(statement, "alarmMonth")
                    val alarmYearColumn = getColumnIndexOrThrow(statement, "alarmYear")
                    val alarmHoursColumn = getColumnIndexOrThrow(statement, "alarmHours")
                    val alarmMinutesColumn = getColumnIndexOrThrow(statement, "alarmMinutes")
                    val isScheduledColumn = getColumnIndexOrThrow(statement, "isScheduled")
                    val activityTypeColumn = getColumnIndexOrThrow(statement, "activityType")
                    val seriesIdColumn = getColumnIndexOrThrow(statement, "seriesId")
                    val coachNameColumn = getColumnIndexOrThrow(statement, "coachName")
                    val isCoachReminderColumn = getColumnIndexOrThrow(statement, "isCoachReminder")
                    // This body promises a non-null entity. When no row matches, it throws
                    // IllegalStateException instead of returning null as bodies 12 and 16 do.
                    if (!statement.step()) {
                        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'level.game.level_core.room.entities.SeriesNotificationReminder'.")
                    }
                    // If more than one row matches, only the first is read; the rest are never
                    // stepped.
                    val notificationId = statement.getLong(notificationIdColumn)
                    val coachImageUrl = statement.getText(coachImageUrlColumn)
                    val activityId = statement.getLong(activityIdColumn).toInt()
                    val activityName = statement.getText(activityNameColumn)
                    val totalActivities = statement.getLong(totalActivitiesColumn).toInt()
                    val currentDay = statement.getLong(currentDayColumn).toInt()
                    val numberOfDismisses = statement.getLong(numberOfDismissesColumn).toInt()
                    val alarmDate = statement.getLong(alarmDateColumn).toInt()
                    val alarmMonth = statement.getLong(alarmMonthColumn).toInt()
                    val alarmYear = statement.getLong(alarmYearColumn).toInt()
                    val alarmHours = statement.getLong(alarmHoursColumn).toInt()
                    val alarmMinutes = statement.getLong(alarmMinutesColumn).toInt()
                    val isScheduled = statement.getLong(isScheduledColumn).toInt()
                    val activityType = statement.getLong(activityTypeColumn).toInt()
                    val seriesId = statement.getLong(seriesIdColumn).toInt()
                    val coachName = if (statement.isNull(coachNameColumn)) null else statement.getText(coachNameColumn)
                    val isCoachReminder = if (statement.isNull(isCoachReminderColumn)) null else statement.getLong(isCoachReminderColumn).toInt()
                    // Returning from inside try still runs the finally block, so the statement is
                    // closed after the entity is built and before control reaches the caller.
                    return SeriesNotificationReminder(notificationId, coachImageUrl, activityId, activityName, totalActivities, currentDay, numberOfDismisses, alarmDate, alarmMonth, alarmYear, alarmHours, alarmMinutes, isScheduled, activityType, seriesId, coachName, isCoachReminder)
                } finally {
                    statement.close()
                }
            }
        }
    }
}
