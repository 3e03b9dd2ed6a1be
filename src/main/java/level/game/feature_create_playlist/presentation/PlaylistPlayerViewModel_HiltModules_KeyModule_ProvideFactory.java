package level.game.feature_create_playlist.presentation;

import dagger.internal.Factory;

/**
 * Always yields Boolean.TRUE; no state or input changes the value.
 */
public final class PlaylistPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
