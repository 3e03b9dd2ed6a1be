/*
 * Dagger factory for KeyModule's Boolean. get boxes the result of provide(), which delegates to
 * KeyModule.provide and so yields true.
 */
package level.game.feature_diary.presentation;

import dagger.internal.Factory;

public final class DiaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DiaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DiaryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised on the first create() call, giving one shared instance.
   */
  private static final class InstanceHolder {
    static final DiaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
