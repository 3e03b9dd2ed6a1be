/*
 * Supplies the boxed result of KeyModule.provide, which is always true. create returns one shared
 * instance held in InstanceHolder, created when that nested holder class is first loaded.
 */
package level.game.feature_create_playlist.presentation;

import dagger.internal.Factory;

public final class PlaylistPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlaylistPlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlaylistPlayerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PlaylistPlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlaylistPlayerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
