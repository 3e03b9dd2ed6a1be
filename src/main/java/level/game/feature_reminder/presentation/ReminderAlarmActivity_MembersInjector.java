package level.game.feature_reminder.presentation;

import dagger.MembersInjector;

/**
 * MembersInjector for ReminderAlarmActivity.
 */
public final class ReminderAlarmActivity_MembersInjector implements MembersInjector<ReminderAlarmActivity> {
  public ReminderAlarmActivity_MembersInjector() {
  }

  /**
   * Leaves the instance unchanged.
   */
  public void injectMembers(ReminderAlarmActivity instance) {
  }
}
