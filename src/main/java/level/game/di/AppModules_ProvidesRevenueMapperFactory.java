package level.game.di;

import dagger.internal.Factory;

import level.game.level_core.data.RevenueMapper;

/**
 * Dagger factory the graph calls to obtain a RevenueMapper.
 */
public final class AppModules_ProvidesRevenueMapperFactory implements Factory<RevenueMapper> {
  @Override
  public final RevenueMapper get() {
    throw null;
  }
}
