/*
 * Dagger factory for KeyModule's boolean. get and provide both forward to KeyModule.provide, so
 * every call returns true, and create hands out one shared instance.
 */
package level.game.feature_breathwork.presentation;

import dagger.internal.Factory;

public final class BreathworkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BreathworkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BreathworkViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on its first access from create, so the single instance is
   * made lazily.
   */
  private static final class InstanceHolder {
    static final BreathworkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BreathworkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
