package level.game.feature_music.di;

import android.content.Context;

import com.google.android.gms.internal.auth.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.feature_music.data.MusicApiService;

public final class MusicModule_ProvidesMusicApiServiceFactory implements Factory<MusicApiService> {

    @Override
    public MusicApiService get() {
        throw null;
    }

    /**
     * Static builder that needs only a Context. The base URL is fixed in the call below.
     */
    public static MusicApiService createMusicApiService(final Context context) {
        // The cast throws ClassCastException if the helper's result is not a MusicApiService.
        final MusicApiService musicApiService = (MusicApiService) a_2.d(a_2.q(context, "context",
                "https://sleep-backend.example/", "baseUrl(...)", context), MusicApiService.class, "create(...)");
        Preconditions.b(musicApiService);
        return musicApiService;
    }
}
