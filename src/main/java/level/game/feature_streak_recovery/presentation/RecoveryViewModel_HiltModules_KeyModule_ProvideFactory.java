/*
 * Serves the KeyModule boolean through one shared factory: create returns the InstanceHolder
 * singleton, and get and provide both delegate to KeyModule.provide, which returns true.
 */
package level.game.feature_streak_recovery.presentation;

import dagger.internal.Factory;

public final class RecoveryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecoveryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecoveryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The singleton is created once, on the holder's first use, through JVM class initialization.
   */
  private static final class InstanceHolder {
    static final RecoveryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecoveryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
