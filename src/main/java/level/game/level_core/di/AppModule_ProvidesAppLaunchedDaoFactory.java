/*
 * Dagger factory that takes the AppLaunchedDao from the LevelDatabase via AppModule's
 * providesAppLaunchedDao.
 */
package level.game.level_core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.level_core.room.LevelDatabase;
import level.game.level_core.room.dao.AppLaunchedDao;

public final class AppModule_ProvidesAppLaunchedDaoFactory implements Factory<AppLaunchedDao> {
  private final Provider<LevelDatabase> levelDatabaseProvider;

  private AppModule_ProvidesAppLaunchedDaoFactory(Provider<LevelDatabase> levelDatabaseProvider) {
    this.levelDatabaseProvider = levelDatabaseProvider;
  }

  @Override
  public AppLaunchedDao get() {
    // The database is fetched from its provider on every call, before the DAO is requested from
    // it.
    return providesAppLaunchedDao(levelDatabaseProvider.get());
  }

  public static AppModule_ProvidesAppLaunchedDaoFactory create(Provider<LevelDatabase> levelDatabaseProvider) {
    return new AppModule_ProvidesAppLaunchedDaoFactory(levelDatabaseProvider);
  }

  public static AppLaunchedDao providesAppLaunchedDao(LevelDatabase levelDatabase) {
    // The module's result passes through checkNotNullFromProvides, which throws on null and
    // otherwise returns the same object.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesAppLaunchedDao(levelDatabase));
  }
}
