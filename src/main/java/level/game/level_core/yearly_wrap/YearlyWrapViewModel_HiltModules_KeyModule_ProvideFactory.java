/*
 * Supplies the key-set entry for YearlyWrapViewModel: get() boxes the true returned by
 * KeyModule.provide().
 */
package level.game.level_core.yearly_wrap;

import dagger.internal.Factory;

public final class YearlyWrapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static YearlyWrapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return YearlyWrapViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the single shared factory until create() is first called,
   * after which that same instance is returned.
   */
  private static final class InstanceHolder {
    static final YearlyWrapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YearlyWrapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
