/*
 * Provides SearchApiService as a Gson-converting Retrofit proxy on BuildConfig.BASE_URL, and the
 * factory itself is a lazily made singleton.
 */
package level.game.level_core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.BuildConfig;
import level.game.level_core.data.SearchApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModule_ProvidesSearchApiServiceFactory implements Factory<SearchApiService> {
  @Override
  public SearchApiService get() {
    return providesSearchApiService();
  }

  public static AppModule_ProvidesSearchApiServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchApiService providesSearchApiService() {
    // No client, timeouts or interceptors are set, so the proxy uses the default OkHttpClient that
    // Retrofit creates on build. Nothing is cached, so each call makes a new one.
    return Preconditions.checkNotNullFromProvides(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()).build().create(SearchApiService.class));
  }

  private static final class InstanceHolder {
    static final AppModule_ProvidesSearchApiServiceFactory INSTANCE = new AppModule_ProvidesSearchApiServiceFactory();
  }
}
