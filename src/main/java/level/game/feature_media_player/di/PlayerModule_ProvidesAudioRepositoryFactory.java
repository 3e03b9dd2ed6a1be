package level.game.feature_media_player.di;

import dagger.internal.Factory;

import level.game.feature_media_player.audio.data.AudioRepository;

/**
 * Dagger factory for the AudioRepository binding supplied by PlayerModule.
 */
public final class PlayerModule_ProvidesAudioRepositoryFactory implements Factory<AudioRepository> {
  @Override
  public final AudioRepository get() {
    throw null;
  }
}
