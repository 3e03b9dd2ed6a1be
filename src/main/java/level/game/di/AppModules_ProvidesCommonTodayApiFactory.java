package level.game.di;

import dagger.internal.Factory;

import level.game.level_core.data.CommonTodayService;

/**
 * Dagger factory the graph calls to obtain a CommonTodayService.
 */
public final class AppModules_ProvidesCommonTodayApiFactory implements Factory<CommonTodayService> {
  @Override
  public final CommonTodayService get() {
    throw null;
  }
}
