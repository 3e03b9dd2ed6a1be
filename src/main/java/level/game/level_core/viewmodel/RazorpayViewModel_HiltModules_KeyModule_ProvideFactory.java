/*
 * Supplies the key-set entry for RazorpayViewModel: get() boxes the true returned by
 * KeyModule.provide().
 */
package level.game.level_core.viewmodel;

import dagger.internal.Factory;

public final class RazorpayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RazorpayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RazorpayViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the single shared factory until create() is first called.
   */
  private static final class InstanceHolder {
    static final RazorpayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RazorpayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
