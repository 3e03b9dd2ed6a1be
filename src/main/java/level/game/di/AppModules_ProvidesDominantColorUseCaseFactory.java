package level.game.di;

import dagger.internal.Factory;

import level.game.level_core.use_cases.DominantColorUseCase;

/**
 * Dagger factory the graph calls to obtain a DominantColorUseCase.
 */
public final class AppModules_ProvidesDominantColorUseCaseFactory implements Factory<DominantColorUseCase> {
  @Override
  public final DominantColorUseCase get() {
    throw null;
  }
}
