package level.game.feature_reminder.di;

import dagger.internal.Factory;

import level.game.feature_reminder.domain.ReminderAlarmManager;

/**
 * Dagger factory for the ReminderAlarmManager binding of the reminder module.
 */
public final class ReminderModule_ProvidesReminderAlarmManagerFactory implements Factory<ReminderAlarmManager> {
  @Override
  public final ReminderAlarmManager get() {
    throw null;
  }
}
