/*
 * Holds notification channel display names alongside channel id strings.
 */
package level.game.level_core.constants

object NotificationChannelConstants {
    /**
     * Names pair with ids by prefix, e.g. DAILY_PLANNER with DAILY_PLANNER_ID; STREAK_NOTIFICATION
     * is the only name without a matching id, and the onboarding pair uses _CHANNEL_ID and
     * _CHANNEL_NAME suffixes.
     */
    const val DAILY_PLANNER = "Daily Planner"
    const val ACTIVITY_REMINDER = "Activity Reminder"
    const val TOD_REMINDER = "TOD Reminder"
    const val CALL_REMINDER = "Call Reminder"
    const val CALL_NOTIFICATION = "Call Notification"
    const val STREAK_NOTIFICATION = "Streak Notification"
    const val DAILY_PLANNER_ID = "daily_planner_channel"
    const val ACTIVITY_REMINDER_ID = "activity_reminder_channel"
    const val TOD_REMINDER_ID = "time_of_day_reminder_channel"
    const val CALL_REMINDER_ID = "call_reminder_channel"
    const val CALL_NOTIFICATION_ID="call_notification_channel"
    const val ONBOARDING_REMINDER_CHANNEL_ID="onboarding_reminder_channel"
    const val ONBOARDING_REMINDER_CHANNEL_NAME="Onboarding Reminder"
}
