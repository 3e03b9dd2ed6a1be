/*
 * Exposes KeyModule.provide to Dagger through a single stateless factory. Both get and the static
 * provide delegate to it, so every call returns true.
 */
package level.game.feature_mantra_meditation.presentation;

import dagger.internal.Factory;

public final class MantraViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MantraViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MantraViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class initialises INSTANCE on the first create call. JVM class initialisation makes
   * that one-time setup thread-safe.
   */
  private static final class InstanceHolder {
    static final MantraViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MantraViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
