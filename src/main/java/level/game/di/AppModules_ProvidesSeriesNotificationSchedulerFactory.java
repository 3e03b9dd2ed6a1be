/*
 * Supplies SeriesNotificaitonScheduler from an Android Context and a
 * SeriesNotificationSchedulerDao. create() stores both providers in a new factory, and get()
 * resolves them when it is called. providesSeriesNotificationScheduler() then passes them to the
 * constructor and null-checks the result. No instance is kept, so each get() yields a new
 * scheduler over whatever DAO the provider returns at that time.
 */
package level.game.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.level_core.data.SeriesNotificaitonScheduler;
import level.game.level_core.room.dao.SeriesNotificationSchedulerDao;

public final class AppModules_ProvidesSeriesNotificationSchedulerFactory implements Factory<SeriesNotificaitonScheduler> {
  private final Provider<Context> contextProvider;

  private final Provider<SeriesNotificationSchedulerDao> seriesNotificationSchedulerDaoProvider;

  /**
   * Private, so every factory comes from create(), which allocates a new one per call.
   */
  private AppModules_ProvidesSeriesNotificationSchedulerFactory(Provider<Context> contextProvider,
      Provider<SeriesNotificationSchedulerDao> seriesNotificationSchedulerDaoProvider) {
    this.contextProvider = contextProvider;
    this.seriesNotificationSchedulerDaoProvider = seriesNotificationSchedulerDaoProvider;
  }

  @Override
  public SeriesNotificaitonScheduler get() {
    // The context is resolved before the DAO; a failure in either provider means no scheduler is
    // built.
    return providesSeriesNotificationScheduler(contextProvider.get(), seriesNotificationSchedulerDaoProvider.get());
  }

  public static AppModules_ProvidesSeriesNotificationSchedulerFactory create(Provider<Context> contextProvider,
      Provider<SeriesNotificationSchedulerDao> seriesNotificationSchedulerDaoProvider) {
    return new AppModules_ProvidesSeriesNotificationSchedulerFactory(contextProvider, seriesNotificationSchedulerDaoProvider);
  }

  public static SeriesNotificaitonScheduler providesSeriesNotificationScheduler(Context context, SeriesNotificationSchedulerDao seriesNotificationSchedulerDao) {
    return Preconditions.checkNotNullFromProvides(new SeriesNotificaitonScheduler(context, seriesNotificationSchedulerDao));
  }
}
