/*
 * Supplies the KeyModule boolean. get and provide both defer to KeyModule.provide, so each call
 * yields true, and create always returns the one shared instance.
 */
package level.game.feature_performance.presentation;

import dagger.internal.Factory;

public final class PerformanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PerformanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PerformanceViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder on first access, which creates the single instance lazily.
   */
  private static final class InstanceHolder {
    static final PerformanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PerformanceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
