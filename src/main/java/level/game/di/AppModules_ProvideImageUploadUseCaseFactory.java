/*
 * Supplies UploadImageUseCase to Dagger by constructing it with no arguments on every get().
 * create() returns the single lazily created factory from InstanceHolder, and the result passes
 * through checkNotNullFromProvides, which throws if it is null.
 */
package level.game.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.level_core.use_cases.UploadImageUseCase;

public final class AppModules_ProvideImageUploadUseCaseFactory implements Factory<UploadImageUseCase> {
  @Override
  public UploadImageUseCase get() {
    return provideImageUploadUseCase();
  }

  public static AppModules_ProvideImageUploadUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UploadImageUseCase provideImageUploadUseCase() {
    return Preconditions.checkNotNullFromProvides(new UploadImageUseCase());
  }

  private static final class InstanceHolder {
    static final AppModules_ProvideImageUploadUseCaseFactory INSTANCE = new AppModules_ProvideImageUploadUseCaseFactory();
  }
}
