/*
 * Supplies CoachApiService to Dagger. get takes a Context from the stored provider and passes it
 * to providesCoachApiService. That method builds a Retrofit service rooted directly at
 * BuildConfig.BASE_URL, with a Gson converter and the additions addClientAndInterceptor makes for
 * that Context. The constructor is private, so instances come from create.
 */
package level.game.feature_coaches.di;

import android.content.Context;


import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import level.game.feature_coaches.data.CoachApiService;
import level.game.level_core.extensions.RetrofitExtensionKt;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import level.game.BuildConfig;

public final class CoachModule_ProvidesCoachApiServiceFactory implements Factory<CoachApiService> {
    private final Provider<Context> contextProvider;

    private CoachModule_ProvidesCoachApiServiceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static CoachModule_ProvidesCoachApiServiceFactory create(Provider<Context> contextProvider) {
        return new CoachModule_ProvidesCoachApiServiceFactory(contextProvider);
    }

    /**
     * Returns a CoachApiService for the core backend base URL. This follows the breathwork
     * provider's pattern and passes the result through Preconditions.checkNotNullFromProvides before returning it.
     */
    public static CoachApiService providesCoachApiService(Context context) {
        // Unlike the breathwork service, no path segment is appended, so BASE_URL itself must end
        // in "/" for Retrofit to accept it.
        CoachApiService service = RetrofitExtensionKt.addClientAndInterceptor(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()), context).build().create(CoachApiService.class);
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }

    @Override
    public final CoachApiService get() {
        // Each get builds a new Retrofit instance and service, and nothing is cached here.
        return providesCoachApiService(contextProvider.get());
    }
}
