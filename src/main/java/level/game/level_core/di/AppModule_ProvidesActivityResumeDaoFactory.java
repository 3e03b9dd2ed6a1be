/*
 * Dagger factory that gets an ActivityResumeDao from the LevelDatabase its provider supplies, by
 * way of AppModule's providesActivityResumeDao.
 */
package level.game.level_core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.level_core.room.LevelDatabase;
import level.game.level_core.room.dao.ActivityResumeDao;

public final class AppModule_ProvidesActivityResumeDaoFactory implements Factory<ActivityResumeDao> {
  private final Provider<LevelDatabase> levelDatabaseProvider;

  private AppModule_ProvidesActivityResumeDaoFactory(Provider<LevelDatabase> levelDatabaseProvider) {
    this.levelDatabaseProvider = levelDatabaseProvider;
  }

  @Override
  public ActivityResumeDao get() {
    // The database provider is called on each get(), so the DAO follows whatever database the
    // provider yields, shared or not.
    return providesActivityResumeDao(levelDatabaseProvider.get());
  }

  public static AppModule_ProvidesActivityResumeDaoFactory create(Provider<LevelDatabase> levelDatabaseProvider) {
    return new AppModule_ProvidesActivityResumeDaoFactory(levelDatabaseProvider);
  }

  public static ActivityResumeDao providesActivityResumeDao(LevelDatabase levelDatabase) {
    // A null from the module method becomes a NullPointerException here rather than an injected
    // null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesActivityResumeDao(levelDatabase));
  }
}
