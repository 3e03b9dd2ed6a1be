package level.game.di;

import dagger.internal.Factory;

import level.game.level_core.data.DeeplinkGenerator;

/**
 * Dagger factory the graph calls to obtain a DeeplinkGenerator.
 */
public final class AppModules_ProvidesDeeplinkGeneratorFactory implements Factory<DeeplinkGenerator> {
  @Override
  public final DeeplinkGenerator get() {
    throw null;
  }
}
