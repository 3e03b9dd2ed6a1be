package level.game.di;

import dagger.internal.Factory;

import level.game.level_core.extensions.UrlShareHelper;

/**
 * Dagger factory the graph calls to obtain a UrlShareHelper.
 */
public final class AppModules_ProvidesUrlShareHelperFactory implements Factory<UrlShareHelper> {
  @Override
  public final UrlShareHelper get() {
    throw null;
  }
}
