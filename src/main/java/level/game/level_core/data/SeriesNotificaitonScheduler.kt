/*
 * Schedules, re-arms and cancels reminder alarms for activity series, and keeps each reminder's
 * details in a Room table through the DAO so the alarm can be rebuilt later. Each scheduling path
 * writes or updates a SeriesNotificationReminder row. It then builds a broadcast Intent to
 * SeriesNotificiationReceiver that carries the row's fields as string extras, and wraps it in a
 * PendingIntent whose request code is the activityId, so a later call with the same activityId
 * replaces or cancels that alarm. setAlarmTime derives fire times, and
 * cancelAlreadyScheduledNotification clears the stored reminder's alarm before
 * checkAndScheduleNotification writes a new one. The dismissal and toggle methods move a row's
 * isScheduled and numberOfDismisses values, and isSecondNotification reads them back.
 */
package level.game.level_core.data

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import java.util.Calendar
import level.game.level_core.R
import level.game.level_core.extensions.isLastDayOfMonth
import level.game.level_core.extensions.isLastDayOfYear
import level.game.level_core.receivers.SeriesNotificiationReceiver
import level.game.level_core.room.dao.SeriesNotificationSchedulerDao
import level.game.level_core.room.entities.SeriesNotificationReminder

@Deprecated("Safe to delete")
class SeriesNotificaitonScheduler(
    private val context: Context,
    private val seriesNotificationSchedulerDao: SeriesNotificationSchedulerDao
) {

    /**
     * Null when the service lookup throws or returns something that is not an AlarmManager; every
     * alarm call below uses ?. so scheduling and cancelling then do nothing while the DAO writes
     * still happen.
     */
    private val alarmManager: AlarmManager? = try {
        context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
    } catch (
        e: Exception
    ) {
        null
    }

    /**
     * Every extra is a String, including the boolean, which arrives as "true" or "false", so
     * receivers must parse text. PendingIntent matching ignores extras, so a cancel only needs the
     * same receiver class and request code, not identical values.
     */
    private fun buildIntent(
        currentStreakDay: String,
        totalActivities: String,
        coachImageUrl: String,
        activityId: String,
        activityName: String,
        seriesId: String,
        activityType: String,
        coachName: String,
        isSecondNotification: Boolean = false,
    ) = Intent(context, SeriesNotificiationReceiver::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        putExtra("currentStreakDay", currentStreakDay)
        putExtra("totalActivities", totalActivities)
        putExtra("coachImageUrl", coachImageUrl)
        putExtra("activityId", activityId)
        putExtra("activityName", activityName)
        putExtra("seriesId", seriesId)
        putExtra("activityType", activityType)
        putExtra("coachName", coachName)
        putExtra("isSecondNotification", isSecondNotification.toString())
    }

    /**
     * Runs after the old alarm is cancelled and before the new row is inserted, so whatever the
     * DAO removes cannot include the reminder about to be written.
     */
    private suspend fun deleteNotificationsFromADifferentSeries(seriesIdAddNotification: Int) {
        seriesNotificationSchedulerDao.deleteNotificationOfDifferentSeries(seriesIdAddNotification)
    }

    /**
     * Returns (title, body, position) with the position 1-based inside the chosen list.
     * isBrainyNotification wins over isSecondNotification: (false, false) gives the series list,
     * (true, false) the out-of-series list, and any call with isBrainyNotification true gives the
     * brainy list. Every string in the chosen list is formatted before random() picks one.
     */
    fun getNotificationCopy(
        isSecondNotification: Boolean,
        coachName: String,
        isBrainyNotification: Boolean,
        context: Context,
        userName: String,
        dayNumber: Int,
    ): Triple<String, String, Int> {
        // substringBefore returns the whole string when there is no space, so "Ana Maria" gives
        // "Ana", "Ana" stays "Ana" and an empty name stays empty.
        val firstName = userName.substringBefore(' ')
        // Uses the non-short-circuit and, which is harmless here because both operands are plain
        // booleans.
        if (isSecondNotification.not() and isBrainyNotification.not()) {
            // SERIES NOTIFICATION
            return listOf<Triple<String, String, Int>>(
                Triple(
                    context.getString(R.string.series_notification_title_1),
                    context.getString(R.string.series_notification_body_1, coachName),
                    1
                ),
                Triple(
                    context.getString(R.string.series_notification_title_2, coachName),
                    context.getString(R.string.series_notification_body_2),
                    2
                ),
                Triple(
                    context.getString(R.string.series_notification_title_3, coachName),
                    context.getString(R.string.series_notification_body_3, userName),
                    3
                ),
                Triple(
                    context.getString(R.string.series_notification_title_4, coachName),
                    context.getString(R.string.series_notification_body_4, userName, dayNumber),
                    4
                ),
                Triple(
                    context.getString(R.string.series_notification_title_5, firstName),
                    context.getString(R.string.series_notification_body_5, dayNumber),
                    5
                ),
                Triple(
                    context.getString(R.string.series_notification_title_6, firstName),
                    context.getString(R.string.series_notification_body_6),
                    6
                ),
                Triple(
                    context.getString(R.string.series_notification_title_7, firstName),
                    context.getString(R.string.series_notification_body_7),
                    7
                )
            ).random()
        } else if (isBrainyNotification.not()) {
            // FIRST AND SECOND NOTIFICATION FOR OUT OF SUB
            return listOf(
                Triple(
                    context.getString(
                        R.string.out_of_series_notification_title_1,
                        coachName
                    ),
                    context.getString(R.string.out_of_series_notification_body_1),
                    1
                ),
                Triple(
                    context.getString(R.string.out_of_series_notification_title_2, firstName),
                    context.getString(R.string.out_of_series_notification_body_2),
                    2
                ),
                Triple(
                    context.getString(R.string.out_of_series_notification_title_3, firstName),
                    context.getString(R.string.out_of_series_notification_body_3),
                    3
                ),
                Triple(
                    context.getString(
                        R.string.out_of_series_notification_title_4,
                        coachName
                    ),
                    context.getString(R.string.out_of_series_notification_body_4),
                    4
                ),
                Triple(
                    context.getString(
                        R.string.out_of_series_notification_title_5,
                        coachName
                    ),
                    context.getString(R.string.out_of_series_notification_body_5),
                    5
                ),
                Triple(
                    context.getString(
                        R.string.out_of_series_notification_title_6,
                        coachName
                    ),
                    context.getString(R.string.out_of_series_notification_body_6),
                    6
                ),
                Triple(
                    context.getString(
                        R.string.out_of_series_notification_title_7,
                        coachName
                    ),
                    context.getString(R.string.out_of_series_notification_body_7),
                    7
                )
            ).random()
        } else {
            // BRAINY NOTIFICATION
            return listOf<Triple<String, String, Int>>(
                Triple(
                    context.getString(R.string.default_brainy_notification_title_1),
                    context.getString(R.string.default_brainy_notification_body_1, coachName),
                    1
                ),
                Triple(
                    context.getString(R.string.default_brainy_notification_title_2, firstName),
                    context.getString(R.string.default_brainy_notification_body_2, coachName),
                    2
                ),
                Triple(
                    context.getString(R.string.default_brainy_notification_title_3, firstName),
                    context.getString(R.string.default_brainy_notification_body_3, coachName),
                    3
                ),
                Triple(
                    context.getString(R.string.default_brainy_notification_title_4, firstName),
                    context.getString(R.string.default_brainy_notification_body_4, coachName),
                    4
                ),
                Triple(
                    context.getString(R.string.default_brainy_notification_title_5, firstName),
                    context.getString(R.string.default_brainy_notification_body_5, coachName),
                    5
                )
            ).random()
        }
    }

    /*
    Cancelling any alarms that are already scheduled in the previous cycle
     */
    private suspend fun cancelAlreadyScheduledNotification() {
        // Cancels the stored reminder's alarm and updates its row. No row does nothing.
        seriesNotificationSchedulerDao.getScheduledNotification()?.let { reminder ->
            if (reminder.coachImageUrl.isNotEmpty()) {
                // Rebuilt from the stored row so the PendingIntent below resolves to the one
                // created when the reminder was armed. Matching relies on the receiver class and
                // the request code.
                val intent = buildIntent(
                    reminder.currentDayOfNotification.toString(),
                    reminder.totalActivitiesInSeries.toString(),
                    reminder.coachImageUrl,
                    reminder.activityId.toString(),
                    reminder.activityName,
                    reminder.seriesId.toString(),
                    reminder.activityType.toString(),
                    reminder.coachName.orEmpty()
                )
                // The request code must be the same activityId used when scheduling, or
                // AlarmManager.cancel finds no matching alarm.
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    reminder.activityId,
                    intent,
                    FLAG_IMMUTABLE
                )
                // Coach reminder rows are deleted outright, while other rows are kept and only
                // marked unscheduled.
                if (reminder.isCoachReminder == 1) {
                    seriesNotificationSchedulerDao.deleteCoachReminderNotification(
                        reminder.notificationId
                    )
                } else {
                    seriesNotificationSchedulerDao.updateNotification(reminder.copy(isScheduled = 0))
                }
                // The cancel comes after the database write, so the row state changes even when
                // alarmManager is null.
                alarmManager?.cancel(pendingIntent)
            } else {
                // Rows with an empty coachImageUrl, such as those from
                // createDefaultBrainyNotification, take this branch. Because extras play no part
                // in matching, only the receiver class and request code 50 decide which alarm is
                // cancelled, and the row itself is left untouched.
                val intent = Intent(context, SeriesNotificiationReceiver::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    putExtra("currentStreakDay", "0")
                    putExtra("totalActivities", "0")
                    putExtra("coachImageUrl", "")
                }
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    50,
                    intent,
                    FLAG_IMMUTABLE
                )
                alarmManager?.cancel(pendingIntent)
            }
        }
    }

    /*
        Set Alarm time prevent it from going into next year or co
     */
    private fun setAlarmTime(
        calendar: Calendar,
        isSecondReminder: Boolean
    ): Calendar {
        // Mutates and returns the same Calendar. Checks run in order, so month or year ends win
        // even for a second reminder. For example, the last day of the year at 21:00 becomes 1
        // January of the next year at 21:00, and the last day of April at 21:00 becomes 1 May at
        // 21:00. Neither of these cases subtracts 15 minutes.
        if (isLastDayOfYear(date = calendar)) {
            calendar.add(Calendar.YEAR, 1)
            calendar.set(Calendar.MONTH, 0)
            calendar.set(Calendar.DATE, 1)
        } else if (isLastDayOfMonth(date = calendar)) {
            // The day is set to 1 before the month is advanced, and hour and minute are kept from
            // the input.
            calendar[Calendar.DAY_OF_MONTH] = 1
            calendar.add(Calendar.MONTH, 1)
        } else if (isSecondReminder) {
            // Only the hour changes: 14:40 becomes 23:40 on the same day, and minutes and seconds
            // are kept.
            calendar[Calendar.HOUR_OF_DAY] = 23
        } else {
            // The default case, for example 14:40 today, becomes 14:25 tomorrow.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            calendar.add(Calendar.MINUTE, -15)
        }
        return calendar
    }

    /**
     * True whenever the DAO returns any row for argument 0. The row's fields are not inspected.
     */
    suspend fun isSeriesNotificationScheduled(): Boolean {
        return seriesNotificationSchedulerDao.getScheduledNotifications(0) != null
    }

    /**
     * The order matters. cancelAlreadyScheduledNotification reads the stored row, so it must run
     * before insertReminder or it would act on the new reminder instead of the previous one. The
     * time is computed first and does not depend on the database.
     */
    suspend fun checkAndScheduleNotification(
        coachImageUrl: String,
        activityId: Int,
        activityName: String,
        currentDayOfNotification: Int,
        totalActivitiesInSeries: Int,
        seriesId: Int,
        activityType: Int,
        coachName: String,
    ) {
        // Compute the alarm time
        val c = setAlarmTime(Calendar.getInstance(), isSecondReminder = false)
        // Cancel the notifications which are already scheduled
        cancelAlreadyScheduledNotification()
        // Remove the notification of a series that does not belong to the series
        deleteNotificationsFromADifferentSeries(seriesIdAddNotification = seriesId)

        // Month is stored 1-based (Calendar.MONTH + 1). schedulePendingSeriesNotifications
        // subtracts 1 when it rebuilds the Calendar.
        seriesNotificationSchedulerDao.insertReminder(
            SeriesNotificationReminder(
                coachImageUrl = coachImageUrl,
                activityId = activityId,
                activityName = activityName,
                totalActivitiesInSeries = totalActivitiesInSeries,
                currentDayOfNotification = currentDayOfNotification,
                alarmDate = c.get(Calendar.DAY_OF_MONTH),
                alarmMonth = c.get(Calendar.MONTH) + 1,
                alarmYear = c.get(Calendar.YEAR),
                alarmHours = c.get(Calendar.HOUR_OF_DAY),
                alarmMinutes = c.get(Calendar.MINUTE),
                activityType = activityType,
                seriesId = seriesId,
                coachName = coachName
            )
        )
        val intent = buildIntent(
            currentDayOfNotification.toString(),
            totalActivitiesInSeries.toString(),
            coachImageUrl,
            activityId.toString(),
            activityName,
            seriesId.toString(),
            activityType.toString(),
            coachName
        )
        // FLAG_UPDATE_CURRENT puts this intent's extras on a live PendingIntent with the same
        // request code. Android 12+ requires a mutability flag.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            activityId,
            intent,
            FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT
        )
        // setAndAllowWhileIdle is inexact, so the system may deliver later than c, especially in
        // Doze.
        alarmManager?.setAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP, c.timeInMillis,
            pendingIntent
        )
    }

    /**
     * Only stores a row, timed at the current moment and flagged isCoachReminder = 1. No alarm is
     * set here, and scheduleCoachReminderNotification arms it later.
     */
    suspend fun saveCoachReminderNotification(
        coachImageUrl: String,
        activityId: Int,
        activityName: String,
        seriesId: Int,
        activityType: Int,
        coachName: String,
    ) {
        val c = Calendar.getInstance()
        seriesNotificationSchedulerDao.insertReminder(
            SeriesNotificationReminder(
                coachImageUrl = coachImageUrl,
                activityId = activityId,
                activityName = activityName,
                totalActivitiesInSeries = 0,
                currentDayOfNotification = 0,
                alarmDate = c.get(Calendar.DAY_OF_MONTH),
                alarmMonth = c.get(Calendar.MONTH) + 1,
                alarmYear = c.get(Calendar.YEAR),
                alarmHours = c.get(Calendar.HOUR_OF_DAY),
                alarmMinutes = c.get(Calendar.MINUTE),
                activityType = activityType,
                seriesId = seriesId,
                coachName = coachName,
                isCoachReminder = 1
            )
        )
    }

    /**
     * Re-arms the stored reminder at its saved time, e.g. after alarms were cleared; with none
     * scheduled it does nothing.
     */
    suspend fun schedulePendingSeriesNotifications() {
        // Uses setExactAndAllowWhileIdle, unlike the inexact call in checkAndScheduleNotification.
        // AlarmManager delivers alarms whose time has already passed promptly, so a stale row
        // fires at once.
        seriesNotificationSchedulerDao.getScheduledNotification()?.let { reminder ->
            val activityId = reminder.activityId
            val intent = buildIntent(
                reminder.currentDayOfNotification.toString(),
                reminder.totalActivitiesInSeries.toString(),
                reminder.coachImageUrl,
                activityId.toString(),
                reminder.activityName,
                reminder.seriesId.toString(),
                reminder.activityType.toString(),
                reminder.coachName.orEmpty()
            )
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                activityId,
                intent,
                FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT
            )
            val calendar = Calendar.getInstance()
            // Month is converted back to 0-based. Seconds and milliseconds are left from the
            // current time, so the trigger lands within the saved minute rather than on its start.
            calendar.set(
                reminder.alarmYear,
                reminder.alarmMonth - 1,
                reminder.alarmDate,
                reminder.alarmHours,
                reminder.alarmMinutes
            )
            alarmManager?.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                pendingIntent
            )
        }
    }

    /**
     * Returns true whenever the DAO gives back a list, even an empty one, and false only on null.
     * As a side effect it deletes each returned row and then cancels whatever reminder
     * getScheduledNotification still returns after those deletions.
     */
    suspend fun isCoachNotificationScheduled(): Boolean {
        val schedulerData =
            seriesNotificationSchedulerDao.getCoachReminderNotification()?.let { list ->
                list.forEach { seriesNotificationSchedulerDao.deleteNotification(it) }
                cancelAlreadyScheduledNotification()
                true
            }
        return schedulerData ?: false
    }

    suspend fun scheduleCoachReminderNotification() {
        // The coachDropOff extra is set on top of the shared extras. The alarm time is now, so it
        // fires at once, and the row is rewritten with that moment so a later re-arm uses the same
        // time.
        seriesNotificationSchedulerDao.getScheduledNotifications(1)?.let { reminder ->
            val activityId = reminder.activityId
            val intent = buildIntent(
                reminder.currentDayOfNotification.toString(),
                reminder.totalActivitiesInSeries.toString(),
                reminder.coachImageUrl,
                activityId.toString(),
                reminder.activityName,
                reminder.seriesId.toString(),
                reminder.activityType.toString(),
                reminder.coachName.orEmpty()
            ).apply {
                putExtra("coachDropOff", "1")
            }
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                activityId,
                intent,
                FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT
            )
            val calendar = Calendar.getInstance()
            seriesNotificationSchedulerDao.updateNotification(
                reminder.copy(
                    alarmDate = calendar[Calendar.DAY_OF_MONTH],
                    alarmMonth = calendar[Calendar.MONTH] + 1,
                    alarmYear = calendar[Calendar.YEAR],
                    alarmHours = calendar[Calendar.HOUR_OF_DAY],
                    alarmMinutes = calendar[Calendar.MINUTE]
                )
            )
            // FLAG_UPDATE_CURRENT with request code activityId replaces the extras of any live
            // PendingIntent for the same activity.
            alarmManager?.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                pendingIntent
            )
        }
    }

    /**
     * Flips 1 to 0. Any other value becomes 1. Does nothing if no row exists. The row is looked up
     * by its activityId (the receivers pass one).
     */
    suspend fun toggleNotificationScheduling(activityId: Int) {
        val reminderData = seriesNotificationSchedulerDao.getDetailsFromActivityId(activityId)
        if (reminderData != null) {
            seriesNotificationSchedulerDao.updateNotification(
                reminderData.copy(
                    isScheduled = if (reminderData.isScheduled == 1) 0 else 1
                )
            )
        }
    }

    /**
     * Counts dismissals per activity. From 0, the count goes to 1 and a second alarm is armed with
     * isSecondNotification "true". From 1, 1 + 1 = 2 fails the < 2 test, so the row is only marked
     * unscheduled and no alarm is set.
     */
    suspend fun incrementTheDismissedCount(activityId: Int) {
        val exitedReminder = seriesNotificationSchedulerDao.getDetailsFromActivityId(activityId)
        exitedReminder?.let { reminder ->
            if (reminder.numberOfDismisses + 1 < 2) {
                // Usually 23:MM of the same day, but on the last day of a month or year it moves
                // to the next day at the current time.
                val calendar = setAlarmTime(Calendar.getInstance(), isSecondReminder = true)
                // Writes numberOfDismisses = 1 with isScheduled = 1, the exact state
                // isSecondNotification() tests for.
                seriesNotificationSchedulerDao.updateNotification(
                    reminder.copy(
                        numberOfDismisses = reminder.numberOfDismisses + 1,
                        alarmDate = calendar[Calendar.DAY_OF_MONTH],
                        alarmMonth = calendar[Calendar.MONTH] + 1,
                        alarmYear = calendar[Calendar.YEAR],
                        alarmHours = calendar[Calendar.HOUR_OF_DAY],
                        alarmMinutes = calendar[Calendar.MINUTE],
                        isScheduled = 1
                    )
                )
                val intent = buildIntent(
                    reminder.currentDayOfNotification.toString(),
                    reminder.totalActivitiesInSeries.toString(),
                    reminder.coachImageUrl,
                    reminder.activityId.toString(),
                    reminder.activityName,
                    reminder.seriesId.toString(),
                    reminder.activityType.toString(),
                    reminder.coachName.orEmpty(),
                    isSecondNotification = true
                )
                // Uses the activityId argument as the request code, which also served as the
                // lookup key above, so it overwrites the first alarm's PendingIntent extras.
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    activityId,
                    intent,
                    FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT
                )
                alarmManager?.setAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    pendingIntent
                )
            } else {
                seriesNotificationSchedulerDao.updateNotification(
                    reminder.copy(isScheduled = 0)
                )
            }
        }
    }

    /**
     * The row gets an empty coachImageUrl and the activity name "Brainy". The isBrainyNotification
     * extra lets the receiver pick the brainy copy. coachThumnail is not read.
     */
    suspend fun createDefaultBrainyNotification(
        coachName: String,
        coachThumnail: String,
        activityId: Int,
        seriesId: Int
    ) {
        val c = setAlarmTime(Calendar.getInstance(), isSecondReminder = false)
        seriesNotificationSchedulerDao.insertReminder(
            SeriesNotificationReminder(
                coachImageUrl = "",
                activityId = activityId,
                activityName = "Brainy",
                totalActivitiesInSeries = 0,
                currentDayOfNotification = 0,
                alarmDate = c.get(Calendar.DAY_OF_MONTH),
                alarmMonth = c.get(Calendar.MONTH) + 1,
                alarmYear = c.get(Calendar.YEAR),
                alarmHours = c.get(Calendar.HOUR_OF_DAY),
                alarmMinutes = c.get(Calendar.MINUTE),
                activityType = 0,
                seriesId = seriesId,
                coachName = coachName
            )
        )
        val intent = buildIntent(
            "0",
            "0",
            "",
            activityId.toString(),
            "Brainy",
            seriesId.toString(),
            "0",
            coachName
        ).apply {
            putExtra("isBrainyNotification", "1")
        }
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            activityId,
            intent,
            FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT
        )
        // set() is inexact and, unlike the AllowWhileIdle variants, may be deferred while the
        // device is idle.
        alarmManager?.set(
            AlarmManager.RTC_WAKEUP,
            c.timeInMillis,
            pendingIntent
        )
        // Runs after the new alarm is armed. When the row returned by the DAO has an empty
        // coachImageUrl, as this one does, the cancel targets request code 50, not activityId.
        cancelAlreadyScheduledNotification()
    }

    /**
     * Matches the state incrementTheDismissedCount writes after a first dismissal. After a second
     * dismissal isScheduled is 0, so this returns false.
     */
    suspend fun isSecondNotification(activityId: Int): Boolean {
        val data = seriesNotificationSchedulerDao.getDetailsFromActivityId(activityId)
        // True only when the row is scheduled and has been dismissed exactly once.
        return if (data == null || data.isScheduled == 0 || data.numberOfDismisses != 1) {
            false
        } else {
            true
        }
    }

    /**
     * Only removes stored rows through the DAO. No alarm is cancelled here, so any PendingIntent
     * already armed for those rows remains with AlarmManager.
     */
    suspend fun deleteNotificationsOfAParticularSeries(seriesId: Int) {
        seriesNotificationSchedulerDao.deleteNotification(seriesId)
    }
}
