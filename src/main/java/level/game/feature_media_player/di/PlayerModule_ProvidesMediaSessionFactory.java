package level.game.feature_media_player.di;

import androidx.media3.session.MediaSession;

import dagger.internal.Factory;

/**
 * Dagger factory for the MediaSession binding supplied by PlayerModule.
 */
public final class PlayerModule_ProvidesMediaSessionFactory implements Factory<MediaSession> {
  @Override
  public final MediaSession get() {
    throw null;
  }
}
