/*
 * Returns one shared factory instance from create, held in a nested holder class. get and provide
 * both delegate to KeyModule.provide, so every call yields true.
 */
package level.game.feature_history.presentation;

import dagger.internal.Factory;

public final class HistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HistoryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Java class initialization creates INSTANCE on the first access to this holder, which happens
   * in create.
   */
  private static final class InstanceHolder {
    static final HistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
