/*
 * Supplies the ReminderAlarmDao for injection by asking a LevelDatabase for its
 * reminderAlarmDao(). Each call to get() takes a database from the held provider and hands it to
 * the static providesDownloadsDao. Code that already holds a database can call that static method
 * directly.
 */
package level.game.feature_reminder.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.level_core.room.LevelDatabase;
import level.game.level_core.room.dao.ReminderAlarmDao;

public final class ReminderModule_ProvidesDownloadsDaoFactory implements Factory<ReminderAlarmDao> {
  private final Provider<LevelDatabase> levelDatabaseProvider;

  private ReminderModule_ProvidesDownloadsDaoFactory(Provider<LevelDatabase> levelDatabaseProvider) {
    this.levelDatabaseProvider = levelDatabaseProvider;
  }

  @Override
  public ReminderAlarmDao get() {
    return providesDownloadsDao(levelDatabaseProvider.get());
  }

  public static ReminderModule_ProvidesDownloadsDaoFactory create(Provider<LevelDatabase> levelDatabaseProvider) {
    return new ReminderModule_ProvidesDownloadsDaoFactory(levelDatabaseProvider);
  }

  /**
   * Throws instead of returning if reminderAlarmDao() yields null, so a null DAO never reaches the
   * code that consumes it.
   */
  public static ReminderAlarmDao providesDownloadsDao(LevelDatabase levelDatabase) {
    return Preconditions.checkNotNullFromProvides(levelDatabase.reminderAlarmDao());
  }
}
