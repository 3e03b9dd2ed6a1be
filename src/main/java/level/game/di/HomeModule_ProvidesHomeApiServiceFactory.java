/*
 * Supplies HomeApiService as a Retrofit proxy on BuildConfig.BASE_URL with Gson conversion. get()
 * delegates to provideHomeApiService(), which builds a new Retrofit instance on each call,
 * null-checks the service and returns it. The check throws NullPointerException before the return
 * if create() yields null.
 */
package level.game.di;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.data.HomeApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import level.game.BuildConfig;

public final class HomeModule_ProvidesHomeApiServiceFactory implements Factory<HomeApiService> {
  public static HomeApiService provideHomeApiService() {
    HomeApiService service = new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()).build().create(HomeApiService.class);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }

  @Override
  public final HomeApiService get() {
    return provideHomeApiService();
  }

  public static final class InstanceHolder {
  }
}
