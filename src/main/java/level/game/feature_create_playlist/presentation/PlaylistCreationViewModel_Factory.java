package level.game.feature_create_playlist.presentation;

import dagger.internal.Factory;

/**
 * Dagger Factory type for PlaylistCreationViewModel; get is its only member.
 */
public final class PlaylistCreationViewModel_Factory implements Factory<PlaylistCreationViewModel> {
  @Override
  public final PlaylistCreationViewModel get() {
    throw null;
  }
}
