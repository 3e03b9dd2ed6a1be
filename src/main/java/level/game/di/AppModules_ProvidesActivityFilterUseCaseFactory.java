package level.game.di;

import dagger.internal.Factory;

import level.game.level_core.use_cases.ActivitiesAlteringUseCase;

public final class AppModules_ProvidesActivityFilterUseCaseFactory implements Factory<ActivitiesAlteringUseCase> {
  @Override
  public final ActivitiesAlteringUseCase get() {
    // Creates a new ActivitiesAlteringUseCase on every call; the factory holds no state.
    return new ActivitiesAlteringUseCase();
  }

  public static final class InstanceHolder {
  }
}
