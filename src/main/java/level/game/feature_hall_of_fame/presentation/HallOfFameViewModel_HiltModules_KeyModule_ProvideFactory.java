/*
 * Dagger factory for the KeyModule value. create() returns one shared instance from a holder
 * class, which the JVM initialises on first use. get() and provide() both delegate to
 * KeyModule.provide(), so the result is always true.
 */
package level.game.feature_hall_of_fame.presentation;

import dagger.internal.Factory;

public final class HallOfFameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result into a Boolean to satisfy Factory<Boolean>.
    return provide();
  }

  public static HallOfFameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HallOfFameViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final HallOfFameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HallOfFameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
