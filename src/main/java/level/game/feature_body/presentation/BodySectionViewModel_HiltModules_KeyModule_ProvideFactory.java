/*
 * Dagger factory for the KeyModule boolean. create always returns the one shared instance from the
 * holder class. get and the static provide both delegate to KeyModule.provide, so every call
 * yields true.
 */
package level.game.feature_body.presentation;

import dagger.internal.Factory;

public final class BodySectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BodySectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BodySectionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on first access, so the instance is built once, on the first
   * create call.
   */
  private static final class InstanceHolder {
    static final BodySectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BodySectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
