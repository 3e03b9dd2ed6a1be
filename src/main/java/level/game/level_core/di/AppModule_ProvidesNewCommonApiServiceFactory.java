/*
 * Supplies one shared factory object through create(). Each get() builds a new Retrofit proxy of
 * NewCommonApiService aimed at BASE_URL with Gson conversion.
 */
package level.game.level_core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.BuildConfig;
import level.game.level_core.data.NewCommonApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModule_ProvidesNewCommonApiServiceFactory implements Factory<NewCommonApiService> {
  @Override
  public NewCommonApiService get() {
    return providesNewCommonApiService();
  }

  public static AppModule_ProvidesNewCommonApiServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewCommonApiService providesNewCommonApiService() {
    // Rebuilding Retrofit on every call means the proxies share no HTTP client or converter. This
    // is the service type that the deeplink, user profile and offline repository factories in this
    // module take.
    return Preconditions.checkNotNullFromProvides(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()).build().create(NewCommonApiService.class));
  }

  private static final class InstanceHolder {
    static final AppModule_ProvidesNewCommonApiServiceFactory INSTANCE = new AppModule_ProvidesNewCommonApiServiceFactory();
  }
}
