/*
 * Creates the Retrofit service for playlist calls from an Android Context. get reads the context
 * from its provider and delegates to providesPlaylistApiService. That method configures a builder
 * with BuildConfig.BASE_URL and a Gson converter, passes it with the context through
 * RetrofitExtensionKt.addClientAndInterceptor, then builds and creates the interface.
 */
package level.game.feature_create_playlist.di;

import android.content.Context;


import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import level.game.feature_create_playlist.data.PlaylistApiService;
import level.game.level_core.extensions.RetrofitExtensionKt;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import level.game.BuildConfig;

public final class PlaylistNameModule_ProvidesPlaylistApiServiceFactory implements Factory<PlaylistApiService> {
    private final Provider<Context> contextProvider;

    private PlaylistNameModule_ProvidesPlaylistApiServiceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PlaylistNameModule_ProvidesPlaylistApiServiceFactory create(Provider<Context> contextProvider) {
        return new PlaylistNameModule_ProvidesPlaylistApiServiceFactory(contextProvider);
    }

  public static PlaylistApiService providesPlaylistApiService(Context context) {
    PlaylistApiService service = RetrofitExtensionKt.addClientAndInterceptor(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()), context).build().create(PlaylistApiService.class);
    // Dagger's precondition throws if the created service is null, so a null never reaches the
    // caller.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }

  @Override
  public final PlaylistApiService get() {
        // Each call builds a fresh Retrofit instance and service; nothing is cached here.
        return providesPlaylistApiService(contextProvider.get());
    }
}
