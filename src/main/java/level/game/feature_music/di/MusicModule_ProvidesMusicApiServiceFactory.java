package level.game.feature_music.di;

import android.content.Context;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.feature_music.data.MusicApiService;
import level.game.level_core.extensions.RetrofitExtensionKt;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import level.game.BuildConfig;

public final class MusicModule_ProvidesMusicApiServiceFactory implements Factory<MusicApiService> {

    @Override
    public MusicApiService get() {
        throw null;
    }

    /**
     * Static builder that needs only a Context. The base URL is fixed in the call below.
     */
    public static MusicApiService createMusicApiService(final Context context) {
        final MusicApiService musicApiService = RetrofitExtensionKt.addClientAndInterceptor(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()), context).build().create(MusicApiService.class);
        Preconditions.checkNotNullFromProvides(musicApiService);
        return musicApiService;
    }
}
