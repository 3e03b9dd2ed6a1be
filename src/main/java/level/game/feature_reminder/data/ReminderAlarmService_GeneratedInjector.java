/*
 * Hook that Hilt_ReminderAlarmService.inject casts its generated component to.
 */
package level.game.feature_reminder.data;

public interface ReminderAlarmService_GeneratedInjector {
    void injectReminderAlarmService(ReminderAlarmService reminderAlarmService);
}
