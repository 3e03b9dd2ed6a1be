/*
 * Serves KeyModule's Boolean binding. get and provide both delegate to KeyModule.provide and so
 * return true, and create always hands back one shared instance.
 */
package level.game.feature_media_player.audio.presentation;

import dagger.internal.Factory;

public final class AudioViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AudioViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AudioViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class-initialisation holder, so INSTANCE is built once, on the first call to create.
   */
  private static final class InstanceHolder {
    static final AudioViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AudioViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
