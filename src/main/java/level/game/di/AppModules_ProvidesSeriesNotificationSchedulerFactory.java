package level.game.di;

import dagger.internal.Factory;

import level.game.level_core.data.SeriesNotificaitonScheduler;

/**
 * Dagger factory the graph calls to obtain a SeriesNotificaitonScheduler.
 */
public final class AppModules_ProvidesSeriesNotificationSchedulerFactory implements Factory<SeriesNotificaitonScheduler> {
  @Override
  public final SeriesNotificaitonScheduler get() {
    throw null;
  }
}
