/*
 * Dagger factory for PlaylistAlterationUseCase. Both get and the static method construct a new
 * instance on every call, with no caching and no dependencies.
 */
package level.game.feature_create_playlist.di;

import dagger.internal.Factory;

import level.game.feature_create_playlist.use_cases.PlaylistAlterationUseCase;

public final class PlaylistNameModule_ProvidesGetPlaylistUseCaseFactory implements Factory<PlaylistAlterationUseCase> {
  public static PlaylistAlterationUseCase providesGetPlaylistUseCase() {
    return new PlaylistAlterationUseCase();
  }

  @Override
  public final PlaylistAlterationUseCase get() {
    return new PlaylistAlterationUseCase();
  }

  public static final class InstanceHolder {
  }
}
