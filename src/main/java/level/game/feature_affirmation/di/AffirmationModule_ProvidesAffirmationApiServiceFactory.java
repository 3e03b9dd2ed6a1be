/*
 * Supplies the AffirmationApiService. get reads a Context from the provider and passes it to
 * createApiService, which builds a Retrofit instance for BuildConfig.BASE_URL with a Gson
 * converter and creates the service interface from it. Each get call repeats the whole build, so
 * every caller receives a new Retrofit instance and a new service.
 */
package level.game.feature_affirmation.di;

import android.content.Context;


import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import level.game.feature_affirmation.data.AffirmationApiService;
import level.game.level_core.extensions.RetrofitExtensionKt;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import level.game.BuildConfig;

public final class AffirmationModule_ProvidesAffirmationApiServiceFactory implements Factory<AffirmationApiService> {
    private final Provider<Context> contextProvider;

    private AffirmationModule_ProvidesAffirmationApiServiceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AffirmationModule_ProvidesAffirmationApiServiceFactory create(Provider<Context> contextProvider) {
        return new AffirmationModule_ProvidesAffirmationApiServiceFactory(contextProvider);
    }

  public static AffirmationApiService createApiService(Context context) {
    // Builds the client for the base URL and creates the service from it
    AffirmationApiService service = RetrofitExtensionKt.addClientAndInterceptor(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()), context).build().create(AffirmationApiService.class);
    // The check throws if the created service is null; its return value is not needed because
    // service is returned directly.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }

  @Override
  public final AffirmationApiService get() {
        return createApiService(contextProvider.get());
    }
}
