package level.game.feature_media_player.di;

import dagger.internal.Factory;

import level.game.feature_media_player.common.MediaRepo;

/**
 * Dagger factory for the MediaRepo binding supplied by PlayerModule.
 */
public final class PlayerModule_ProvidesMediaRepoFactory implements Factory<MediaRepo> {
  @Override
  public final MediaRepo get() {
    throw null;
  }
}
