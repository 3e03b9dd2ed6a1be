/*
 * Supplies the Today API service to the dependency graph. create wraps a context provider. get
 * fetches a Context from it and passes it to provideTodayApiService, which sets up a Retrofit
 * builder with the shared base URL and a Gson converter, hands the builder and context to
 * addClientAndInterceptor, then builds it and creates the service.
 */
package level.game.feature_today;

import android.content.Context;


import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import level.game.feature_today.data.TodayApiService;
import level.game.level_core.extensions.RetrofitExtensionKt;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import level.game.BuildConfig;

public final class TodayModule_ProvidesTodayApiServiceFactory implements Factory<TodayApiService> {
    private final Provider<Context> contextProvider;

    private TodayModule_ProvidesTodayApiServiceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static TodayModule_ProvidesTodayApiServiceFactory create(Provider<Context> contextProvider) {
        return new TodayModule_ProvidesTodayApiServiceFactory(contextProvider);
    }

  @Override
  public TodayApiService get() {
        // Nothing is cached, so every call builds a new Retrofit instance and a new service.
        return provideTodayApiService(contextProvider.get());
    }

  // Builds the Today API service against its base URL and checks the result is not null.
  public static TodayApiService provideTodayApiService(Context context) {
    TodayApiService service = RetrofitExtensionKt.addClientAndInterceptor(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()), context).build().create(TodayApiService.class);
    // A null result throws NullPointerException here instead of reaching the graph.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
