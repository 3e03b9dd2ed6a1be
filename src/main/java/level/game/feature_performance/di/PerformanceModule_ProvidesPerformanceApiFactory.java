/*
 * Supplies the PerformanceAPIService used by the performance feature. get() takes a Context from
 * its provider and hands it to providePerformanceApi, which builds a Retrofit instance and asks it
 * for the service interface. Nothing is cached here, so every get() call builds a new Retrofit and
 * a new service.
 */
package level.game.feature_performance.di;

import android.content.Context;


import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import level.game.feature_performance.data.PerformanceAPIService;
import level.game.level_core.extensions.RetrofitExtensionKt;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import level.game.BuildConfig;

public final class PerformanceModule_ProvidesPerformanceApiFactory implements Factory<PerformanceAPIService> {
    private final Provider<Context> contextProvider;

    private PerformanceModule_ProvidesPerformanceApiFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PerformanceModule_ProvidesPerformanceApiFactory create(Provider<Context> contextProvider) {
        return new PerformanceModule_ProvidesPerformanceApiFactory(contextProvider);
    }

    public static PerformanceAPIService providePerformanceApi(Context context) {
        // The builder gets the base URL and a Gson converter first. It is then passed with the
        // context to addClientAndInterceptor, and only the builder returned from that call is
        // built. create then makes Retrofit back the interface.
        PerformanceAPIService service = RetrofitExtensionKt.addClientAndInterceptor(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()), context).build().create(PerformanceAPIService.class);
        // Dagger's check throws if the service is null, so callers never receive null from this
        // provider.
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }

    @Override
    public final PerformanceAPIService get() {
        return providePerformanceApi(contextProvider.get());
    }
}
