/*
 * Dagger factory for PlaylistNameValidator. Both get and the static method construct a new
 * instance on every call, with no caching and no dependencies.
 */
package level.game.feature_create_playlist.di;

import dagger.internal.Factory;

import level.game.feature_create_playlist.presentation.PlaylistNameValidator;

public final class PlaylistNameModule_ProvidesPlayListnameValidatorFactory implements Factory<PlaylistNameValidator> {
  public static PlaylistNameValidator providesPlayListnameValidator() {
    return new PlaylistNameValidator();
  }

  @Override
  public final PlaylistNameValidator get() {
    return new PlaylistNameValidator();
  }

  public static final class InstanceHolder {
  }
}
