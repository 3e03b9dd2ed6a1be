/*
 * Supplies KeyModule's key-set entry through a stateless singleton. Every get delegates to provide
 * and returns true, and create returns the same instance every time.
 */
package level.game.utils.see_all;

import dagger.internal.Factory;

public final class SeeAllViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SeeAllViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SeeAllViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder delays building INSTANCE until create first touches it, and JVM class
   * initialization makes that happen only once.
   */
  private static final class InstanceHolder {
    static final SeeAllViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SeeAllViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
