/*
 * Dagger factory that turns an AppLaunchedDao into an AppLaunchedTracker through AppModule's
 * providesAppLaunchTracker.
 */
package level.game.level_core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.level_core.room.dao.AppLaunchedDao;
import level.game.level_core.room.domain.AppLaunchedTracker;

public final class AppModule_ProvidesAppLaunchTrackerFactory implements Factory<AppLaunchedTracker> {
  private final Provider<AppLaunchedDao> appLaunchedDaoProvider;

  private AppModule_ProvidesAppLaunchTrackerFactory(Provider<AppLaunchedDao> appLaunchedDaoProvider) {
    this.appLaunchedDaoProvider = appLaunchedDaoProvider;
  }

  @Override
  public AppLaunchedTracker get() {
    // Each call resolves the DAO first and then hands it to the module, which is left to construct
    // the tracker.
    return providesAppLaunchTracker(appLaunchedDaoProvider.get());
  }

  /**
   * Takes the DAO provider, not a DAO, so the DAO is resolved lazily on each get().
   */
  public static AppModule_ProvidesAppLaunchTrackerFactory create(Provider<AppLaunchedDao> appLaunchedDaoProvider) {
    return new AppModule_ProvidesAppLaunchTrackerFactory(appLaunchedDaoProvider);
  }

  public static AppLaunchedTracker providesAppLaunchTracker(AppLaunchedDao appLaunchedDao) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesAppLaunchTracker(appLaunchedDao));
  }
}
