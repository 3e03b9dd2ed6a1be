/*
 * Holds one scheduled reminder for an activity in a series: its alarm date and time as separate
 * fields, coach details, dismiss count and integer-coded flags.
 */
package level.game.level_core.room.entities

data class SeriesNotificationReminder(
    val notificationId: Long = 0L,
    val coachImageUrl: String,
    val activityId: Int,
    val activityName: String,
    val totalActivitiesInSeries: Int,
    val currentDayOfNotification: Int,
    val numberOfDismisses: Int = 0,
    val alarmDate: Int,
    val alarmMonth: Int,
    val alarmYear: Int,
    val alarmHours: Int,
    val alarmMinutes: Int,
    val isScheduled: Int = 1,
    val activityType: Int,
    val seriesId: Int,
    val coachName: String?,
    val isCoachReminder: Int? = 0
)
