package level.game.feature_create_playlist.presentation;

import dagger.internal.Factory;

/**
 * Dagger Factory type for PlaylistNameViewModel; get is its only member.
 */
public final class PlaylistNameViewModel_Factory implements Factory<PlaylistNameViewModel> {
  @Override
  public final PlaylistNameViewModel get() {
    throw null;
  }
}
