/*
 * Builds the MusicApiService Retrofit client for Dagger from an Android Context. get() asks the
 * provider for the context and runs createMusicApiService. That method sets the base URL and Gson
 * converter, lets addClientAndInterceptor adjust the builder using the context, then builds
 * Retrofit and creates the service.
 */
package level.game.feature_music.di;

import android.content.Context;


import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import level.game.feature_music.data.MusicApiService;
import level.game.level_core.extensions.RetrofitExtensionKt;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import level.game.BuildConfig;

public final class MusicModule_ProvidesMusicApiServiceFactory implements Factory<MusicApiService> {
    private final Provider<Context> contextProvider;

    private MusicModule_ProvidesMusicApiServiceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MusicModule_ProvidesMusicApiServiceFactory create(Provider<Context> contextProvider) {
        return new MusicModule_ProvidesMusicApiServiceFactory(contextProvider);
    }


    @Override
    public MusicApiService get() {
        // Runs the full build on every call; the factory keeps no instance.
        return createMusicApiService(contextProvider.get());
    }

    public static MusicApiService createMusicApiService(final Context context) {
        final MusicApiService musicApiService = RetrofitExtensionKt.addClientAndInterceptor(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()), context).build().create(MusicApiService.class);
        // A null service fails here with NullPointerException instead of reaching injection sites.
        Preconditions.checkNotNullFromProvides(musicApiService);
        return musicApiService;
    }
}
