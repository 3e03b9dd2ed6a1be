package level.game.feature_create_playlist.presentation;

import dagger.internal.Factory;

/**
 * Dagger Factory type for UserPlaylistDataViewModel; get is its only member.
 */
public final class UserPlaylistDataViewModel_Factory implements Factory<UserPlaylistDataViewModel> {
  @Override
  public final UserPlaylistDataViewModel get() {
    throw null;
  }
}
