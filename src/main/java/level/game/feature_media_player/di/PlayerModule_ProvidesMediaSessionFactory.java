/*
 * Supplies a media3 MediaSession wrapped around the injected ExoPlayer; get() reads a Context and
 * a player and builds the session from them.
 */
package level.game.feature_media_player.di;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.MediaSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PlayerModule_ProvidesMediaSessionFactory implements Factory<MediaSession> {
  private final Provider<Context> contextProvider;

  private final Provider<ExoPlayer> playerProvider;

  private PlayerModule_ProvidesMediaSessionFactory(Provider<Context> contextProvider,
      Provider<ExoPlayer> playerProvider) {
    this.contextProvider = contextProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public MediaSession get() {
    // The context is read before the player, matching the builder's parameter order.
    return providesMediaSession(contextProvider.get(), playerProvider.get());
  }

  public static PlayerModule_ProvidesMediaSessionFactory create(Provider<Context> contextProvider,
      Provider<ExoPlayer> playerProvider) {
    return new PlayerModule_ProvidesMediaSessionFactory(contextProvider, playerProvider);
  }

  public static MediaSession providesMediaSession(Context context, ExoPlayer player) {
    // Every call builds a new session for the given player. Media3 refuses to build a second
    // session with the same id while the first is still live, and this builder keeps its default
    // id.
    return Preconditions.checkNotNullFromProvides(new MediaSession.Builder(context, player).build());
  }
}
