/*
 * Dagger factory that takes the SeriesNotificationSchedulerDao from the LevelDatabase by calling
 * AppModule's providesSeriesNotificationSchedulerDao.
 */
package level.game.level_core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.level_core.room.LevelDatabase;
import level.game.level_core.room.dao.SeriesNotificationSchedulerDao;

public final class AppModule_ProvidesSeriesNotificationSchedulerDaoFactory implements Factory<SeriesNotificationSchedulerDao> {
  /**
   * Holding a provider rather than the database means the database is resolved only when the DAO
   * is requested.
   */
  private final Provider<LevelDatabase> levelDatabaseProvider;

  private AppModule_ProvidesSeriesNotificationSchedulerDaoFactory(Provider<LevelDatabase> levelDatabaseProvider) {
    this.levelDatabaseProvider = levelDatabaseProvider;
  }

  @Override
  public SeriesNotificationSchedulerDao get() {
    // Resolves the database and then the DAO on every call; nothing is stored in the factory.
    return providesSeriesNotificationSchedulerDao(levelDatabaseProvider.get());
  }

  public static AppModule_ProvidesSeriesNotificationSchedulerDaoFactory create(Provider<LevelDatabase> levelDatabaseProvider) {
    return new AppModule_ProvidesSeriesNotificationSchedulerDaoFactory(levelDatabaseProvider);
  }

  public static SeriesNotificationSchedulerDao providesSeriesNotificationSchedulerDao(LevelDatabase levelDatabase) {
    // A null DAO from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesSeriesNotificationSchedulerDao(levelDatabase));
  }
}
