package level.game.feature_media_player.di;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;

/**
 * Dagger factory for the ExoPlayer binding supplied by PlayerModule.
 */
public final class PlayerModule_ProvidesExoplayerFactory implements Factory<ExoPlayer> {
  @Override
  public final ExoPlayer get() {
    throw null;
  }
}
