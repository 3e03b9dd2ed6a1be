/*
 * Dagger factory that gets the OfflineActivitiesDao from the LevelDatabase through AppModule's
 * providesOfflineActivitiesDao.
 */
package level.game.level_core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.level_core.room.LevelDatabase;
import level.game.level_core.room.dao.OfflineActivitiesDao;

public final class AppModule_ProvidesOfflineActivitiesDaoFactory implements Factory<OfflineActivitiesDao> {
  private final Provider<LevelDatabase> levelDatabaseProvider;

  private AppModule_ProvidesOfflineActivitiesDaoFactory(Provider<LevelDatabase> levelDatabaseProvider) {
    this.levelDatabaseProvider = levelDatabaseProvider;
  }

  @Override
  public OfflineActivitiesDao get() {
    // Each get() resolves the database provider first and then asks the module for the DAO. The
    // factory holds only the provider, so no DAO is cached here.
    return providesOfflineActivitiesDao(levelDatabaseProvider.get());
  }

  public static AppModule_ProvidesOfflineActivitiesDaoFactory create(Provider<LevelDatabase> levelDatabaseProvider) {
    return new AppModule_ProvidesOfflineActivitiesDaoFactory(levelDatabaseProvider);
  }

  public static OfflineActivitiesDao providesOfflineActivitiesDao(LevelDatabase levelDatabase) {
    // checkNotNullFromProvides throws on a null DAO and otherwise returns it unchanged.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesOfflineActivitiesDao(levelDatabase));
  }
}
