/*
 * Dagger factory for the Boolean that KeyModule.provide contributes; get and the static provide
 * both delegate to it. Calling create returns one shared instance, held in a nested class that is
 * initialized lazily.
 */
package level.game.feature_astro.presentation;

import dagger.internal.Factory;

public final class AstroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AstroViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AstroViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AstroViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AstroViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
