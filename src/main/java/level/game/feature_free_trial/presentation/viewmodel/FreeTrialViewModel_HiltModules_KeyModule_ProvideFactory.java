/*
 * Supplies the boxed true value that KeyModule contributes to the view model key set, delegating
 * to KeyModule.provide() on every get().
 */
package level.game.feature_free_trial.presentation.viewmodel;

import dagger.internal.Factory;

public final class FreeTrialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FreeTrialViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FreeTrialViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder when create() first reads it, so one stateless instance is
   * built once and shared by all callers.
   */
  private static final class InstanceHolder {
    static final FreeTrialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreeTrialViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
