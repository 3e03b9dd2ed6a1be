/*
 * Injects the ReminderAlarmManager field of ReminderAlarmActivity. injectMembers pulls one manager
 * from the provider on each call and hands it to the static setter, which writes the field
 * directly. The field must therefore be visible to this package.
 */
package level.game.feature_reminder.presentation;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import level.game.feature_reminder.domain.ReminderAlarmManager;

public final class ReminderAlarmActivity_MembersInjector implements MembersInjector<ReminderAlarmActivity> {
  private final Provider<ReminderAlarmManager> reminderAlarmManagerProvider;

  private ReminderAlarmActivity_MembersInjector(Provider<ReminderAlarmManager> reminderAlarmManagerProvider) {
    this.reminderAlarmManagerProvider = reminderAlarmManagerProvider;
  }

  public static MembersInjector<ReminderAlarmActivity> create(Provider<ReminderAlarmManager> reminderAlarmManagerProvider) {
    return new ReminderAlarmActivity_MembersInjector(reminderAlarmManagerProvider);
  }

  @Override
  public void injectMembers(ReminderAlarmActivity instance) {
    injectReminderAlarmManager(instance, reminderAlarmManagerProvider.get());
  }

  @InjectedFieldSignature("level.game.feature_reminder.presentation.ReminderAlarmActivity.reminderAlarmManager")
  public static void injectReminderAlarmManager(ReminderAlarmActivity instance, ReminderAlarmManager reminderAlarmManager) {
    // Overwrites any existing value, so running injection twice replaces the manager with a new
    // one from the provider.
    instance.reminderAlarmManager = reminderAlarmManager;
  }
}
