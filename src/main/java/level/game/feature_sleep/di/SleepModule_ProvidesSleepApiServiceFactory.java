/*
 * Supplies the SleepApiService to dependency injection. get takes a Context from the stored
 * provider and passes it to provideSleepApiService. That method starts a Retrofit builder on
 * BuildConfig.BASE_URL with a Gson converter, lets addClientAndInterceptor set up the client using
 * that context, then builds Retrofit and creates the service proxy.
 */
package level.game.feature_sleep.di;

import android.content.Context;


import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import level.game.feature_sleep.data.SleepApiService;
import level.game.level_core.extensions.RetrofitExtensionKt;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import level.game.BuildConfig;

public final class SleepModule_ProvidesSleepApiServiceFactory implements Factory<SleepApiService> {
    private final Provider<Context> contextProvider;

    /**
     * Private, so instances come only from create; the provider is queried anew on every get, and
     * every call builds a new Retrofit instance.
     */
    private SleepModule_ProvidesSleepApiServiceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SleepModule_ProvidesSleepApiServiceFactory create(Provider<Context> contextProvider) {
        return new SleepModule_ProvidesSleepApiServiceFactory(contextProvider);
    }

    @Override
    public SleepApiService get() {
        return provideSleepApiService(contextProvider.get());
    }

    // Creates the API service bound to the sleep backend base URL.
    public static SleepApiService provideSleepApiService(Context context) {
        SleepApiService service = RetrofitExtensionKt.addClientAndInterceptor(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()), context).build().create(SleepApiService.class);
        // Throws if the created service is null instead of handing null to the graph; otherwise
        // the same object is returned.
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
