package level.game.di;

import dagger.internal.Factory;

import level.game.domain.HomeRepo;

/**
 * Dagger factory the graph calls to obtain a HomeRepo.
 */
public final class HomeModule_ProvideHomeRepoFactory implements Factory<HomeRepo> {
  @Override
  public final HomeRepo get() {
    throw null;
  }
}
