/*
 * Exposes KeyModule.provide as a Factory<Boolean>: get and the static provide both return
 * KeyModule.provide's result, which is true. create returns one shared instance, which is built on
 * first access to the holder class.
 */
package level.game.feature_support.presentation;

import dagger.internal.Factory;

public final class SupportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SupportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SupportViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SupportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
