package level.game.feature_reminder.di;

import dagger.internal.Factory;

import level.game.level_core.room.dao.ReminderAlarmDao;

/**
 * Dagger factory for the ReminderAlarmDao binding of the reminder module.
 */
public final class ReminderModule_ProvidesDownloadsDaoFactory implements Factory<ReminderAlarmDao> {
  @Override
  public final ReminderAlarmDao get() {
    throw null;
  }
}
