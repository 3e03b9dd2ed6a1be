package level.game.feature_create_playlist.presentation;

import dagger.internal.Factory;

/**
 * Dagger Factory type for PlaylistPlayerViewModel; get is its only member.
 */
public final class PlaylistPlayerViewModel_Factory implements Factory<PlaylistPlayerViewModel> {
  @Override
  public final PlaylistPlayerViewModel get() {
    throw null;
  }
}
