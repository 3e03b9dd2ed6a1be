/*
 * Serves the KeyModule boolean through one shared factory: create returns the InstanceHolder
 * singleton, and get and provide both return KeyModule.provide(), which is true.
 */
package level.game.feature_sleep.presentation;

import dagger.internal.Factory;

public final class SleepViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SleepViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SleepViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized once, on the holder class's first use, by JVM class loading.
   */
  private static final class InstanceHolder {
    static final SleepViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SleepViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
