package level.game.feature_reminder.data;

/**
 * The component cast to this type in Hilt_ReminderNotificationBroadcastReceiver must implement it.
 */
public interface ReminderNotificationBroadcastReceiver_GeneratedInjector {
    void injectReminderNotificationBroadcastReceiver(ReminderNotificationBroadcastReceiver reminderNotificationBroadcastReceiver);
}
