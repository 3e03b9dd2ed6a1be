package level.game.feature_create_playlist.di;

import android.content.Context;

import com.google.android.gms.internal.auth.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.feature_create_playlist.data.PlaylistApiService;

public final class PlaylistNameModule_ProvidesPlaylistApiServiceFactory implements Factory<PlaylistApiService> {
  /**
   * Nothing is cached here, so each call builds the service again from the given context.
   */
  public static PlaylistApiService providesPlaylistApiService(Context context) {
    // The cast throws ClassCastException if the built object is not a PlaylistApiService.
    PlaylistApiService service = (PlaylistApiService) a_2.d(a_2.q(context, "context",
        "https://core-backend.api.example/", "baseUrl(...)", context), PlaylistApiService.class,
        "create(...)");
    Preconditions.b(service);
    return service;
  }

  @Override
  public final PlaylistApiService get() {
    throw null;
  }
}
