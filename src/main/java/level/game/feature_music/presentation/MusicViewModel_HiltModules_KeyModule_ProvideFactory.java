/*
 * Hands KeyModule's true to Dagger as a boxed Boolean; provide() only delegates.
 */
package level.game.feature_music.presentation;

import dagger.internal.Factory;

public final class MusicViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MusicViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MusicViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single shared factory is built when create() first loads this holder.
   */
  private static final class InstanceHolder {
    static final MusicViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MusicViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
