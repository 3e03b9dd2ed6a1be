/*
 * Injector interface the generated component implements for ReminderAlarmActivity.
 */
package level.game.feature_reminder.presentation;

public interface ReminderAlarmActivity_GeneratedInjector {
  void injectReminderAlarmActivity(ReminderAlarmActivity reminderAlarmActivity);
}
