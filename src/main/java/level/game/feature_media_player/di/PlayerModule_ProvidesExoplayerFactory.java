/*
 * Supplies the ExoPlayer binding from a Context provider; get() hands the context to
 * providesExoplayer.
 */
package level.game.feature_media_player.di;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PlayerModule_ProvidesExoplayerFactory implements Factory<ExoPlayer> {
  private final Provider<Context> contextProvider;

  private PlayerModule_ProvidesExoplayerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExoPlayer get() {
    return providesExoplayer(contextProvider.get());
  }

  public static PlayerModule_ProvidesExoplayerFactory create(Provider<Context> contextProvider) {
    return new PlayerModule_ProvidesExoplayerFactory(contextProvider);
  }

  public static ExoPlayer providesExoplayer(Context context) {
    // Builds a player with the builder's default settings, and each call yields a separate
    // ExoPlayer; whether one player is shared depends on how the binding is scoped, not on this
    // code.
    return Preconditions.checkNotNullFromProvides(new ExoPlayer.Builder(context).build());
  }
}
