package level.game.di;

import dagger.internal.Factory;

import level.game.level_core.use_cases.UploadImageUseCase;

/**
 * Dagger factory the graph calls to obtain an UploadImageUseCase.
 */
public final class AppModules_ProvideImageUploadUseCaseFactory implements Factory<UploadImageUseCase> {
  @Override
  public final UploadImageUseCase get() {
    throw null;
  }
}
