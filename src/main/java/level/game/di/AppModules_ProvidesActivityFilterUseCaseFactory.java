/*
 * Binds ActivitiesAlteringUseCase, through a method named providesActivityFilterUseCase, and
 * creates a new no-argument instance on each get(). create() returns the one stateless factory
 * held by InstanceHolder, which is initialised the first time it is touched.
 */
package level.game.di;

import dagger.internal.Factory;

import level.game.level_core.use_cases.ActivitiesAlteringUseCase;

public final class AppModules_ProvidesActivityFilterUseCaseFactory implements Factory<ActivitiesAlteringUseCase> {
  @Override
  public final ActivitiesAlteringUseCase get() {
    return providesActivityFilterUseCase();
  }

  public static AppModules_ProvidesActivityFilterUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActivitiesAlteringUseCase providesActivityFilterUseCase() {
    return new ActivitiesAlteringUseCase();
  }

  private static final class InstanceHolder {
    static final AppModules_ProvidesActivityFilterUseCaseFactory INSTANCE = new AppModules_ProvidesActivityFilterUseCaseFactory();
  }
}
