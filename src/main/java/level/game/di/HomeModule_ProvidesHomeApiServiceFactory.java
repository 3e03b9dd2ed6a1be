package level.game.di;

import com.google.android.gms.internal.auth.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.data.HomeApiService;

import retrofit2.Retrofit;

public final class HomeModule_ProvidesHomeApiServiceFactory implements Factory<HomeApiService> {
  public static HomeApiService provideHomeApiService() {
    // A new Retrofit builder is started on every call, and nothing here caches the service.
    HomeApiService service = (HomeApiService) a_2.d(new Retrofit.Builder()
        .baseUrl("https://backend.example/"), HomeApiService.class, "create(...)");
    Preconditions.b(service);
    return service;
  }

  /**
   * get() delegates to the static method, so both paths build the service the same way.
   */
  @Override
  public final HomeApiService get() {
    return provideHomeApiService();
  }

  public static final class InstanceHolder {
  }
}
