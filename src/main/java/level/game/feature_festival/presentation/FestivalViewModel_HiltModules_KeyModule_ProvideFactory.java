/*
 * Dagger factory for KeyModule's boolean: get() boxes the result of provide(), which defers to
 * KeyModule.provide. create returns one shared instance from InstanceHolder, built when that
 * holder class is first loaded.
 */
package level.game.feature_festival.presentation;

import dagger.internal.Factory;

public final class FestivalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FestivalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FestivalViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FestivalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FestivalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
