/*
 * Serves the KeyModule boolean through one shared factory: create returns the instance from
 * InstanceHolder, and get and provide both delegate to KeyModule.provide, which returns true.
 */
package level.game.feature_sleep.presentation;

import dagger.internal.Factory;

public final class SleepSeeAllViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SleepSeeAllViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SleepSeeAllViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is built when the holder class is first used, and the JVM's class initialization
   * makes that happen once.
   */
  private static final class InstanceHolder {
    static final SleepSeeAllViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SleepSeeAllViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
