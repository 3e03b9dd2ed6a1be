/*
 * Dagger factory that asks AppModule for the DownloadsDao of the LevelDatabase its provider
 * returns.
 */
package level.game.level_core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.level_core.data.DownloadsDao;
import level.game.level_core.room.LevelDatabase;

public final class AppModule_ProvidesDownloadsDaoFactory implements Factory<DownloadsDao> {
  private final Provider<LevelDatabase> levelDatabaseProvider;

  private AppModule_ProvidesDownloadsDaoFactory(Provider<LevelDatabase> levelDatabaseProvider) {
    this.levelDatabaseProvider = levelDatabaseProvider;
  }

  @Override
  public DownloadsDao get() {
    // Resolves the database on each call and then the DAO from it. If the database provider yields
    // the same instance each time, every DAO comes from that same database.
    return providesDownloadsDao(levelDatabaseProvider.get());
  }

  public static AppModule_ProvidesDownloadsDaoFactory create(Provider<LevelDatabase> levelDatabaseProvider) {
    return new AppModule_ProvidesDownloadsDaoFactory(levelDatabaseProvider);
  }

  public static DownloadsDao providesDownloadsDao(LevelDatabase levelDatabase) {
    // A null from the module throws here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesDownloadsDao(levelDatabase));
  }
}
