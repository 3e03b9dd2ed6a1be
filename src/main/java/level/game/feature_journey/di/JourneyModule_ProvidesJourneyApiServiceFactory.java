/*
 * Builds the JourneyApiService through Retrofit for the dependency graph. create wraps a Context
 * provider. Each get call pulls a Context and runs the static provideJourneyApiService, which can
 * also be called directly with a Context.
 */
package level.game.feature_journey.di;

import android.content.Context;


import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import level.game.feature_journey.data.JourneyApiService;
import level.game.level_core.extensions.RetrofitExtensionKt;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import level.game.BuildConfig;

public final class JourneyModule_ProvidesJourneyApiServiceFactory implements Factory<JourneyApiService> {
    private final Provider<Context> contextProvider;

    private JourneyModule_ProvidesJourneyApiServiceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static JourneyModule_ProvidesJourneyApiServiceFactory create(Provider<Context> contextProvider) {
        return new JourneyModule_ProvidesJourneyApiServiceFactory(contextProvider);
    }

  // Creates the API service against the backend base URL.
  public static JourneyApiService provideJourneyApiService(Context context) {
    // Gson handles conversion, and addClientAndInterceptor receives the builder together with the
    // context before build. Every call makes a new Retrofit instance and a new service, since
    // nothing here caches them.
    JourneyApiService service = RetrofitExtensionKt.addClientAndInterceptor(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()), context).build().create(JourneyApiService.class);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }

  @Override
  public JourneyApiService get() {
        return provideJourneyApiService(contextProvider.get());
    }
}
