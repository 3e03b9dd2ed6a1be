/*
 * Supplies the boxed result of KeyModule.provide, which is always true. create returns one shared
 * instance held in InstanceHolder, created when that nested holder class is first loaded.
 */
package level.game.feature_create_playlist.presentation;

import dagger.internal.Factory;

public final class PlaylistNameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlaylistNameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlaylistNameViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PlaylistNameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlaylistNameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
