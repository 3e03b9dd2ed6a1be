/*
 * Produces a Retrofit client for CommonV5ApiService that talks to BuildConfig.BASE_URL and parses
 * bodies with Gson.
 */
package level.game.level_core.di;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.level_core.data.CommonV5ApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import level.game.BuildConfig;

public final class AppModule_ProvidesCommonV5ApiServiceFactory implements Factory<CommonV5ApiService> {

    public static final class InstanceHolder {
    }

    @Override
    public CommonV5ApiService get() {
        return provideCommonV5ApiService();
    }

    public static CommonV5ApiService provideCommonV5ApiService() {
        // BASE_URL must end in a slash, or Retrofit's builder throws. create also throws if the
        // service type is not an interface. Each call builds a new instance.
        CommonV5ApiService service = new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()).build().create(CommonV5ApiService.class);
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
