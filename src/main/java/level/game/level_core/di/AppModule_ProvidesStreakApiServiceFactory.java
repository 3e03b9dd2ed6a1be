/*
 * Dagger factory for StreakApiService. create() returns one shared factory, and get() builds a new
 * Gson-backed Retrofit proxy on BASE_URL each time.
 */
package level.game.level_core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.BuildConfig;
import level.game.level_core.data.StreakApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModule_ProvidesStreakApiServiceFactory implements Factory<StreakApiService> {
  @Override
  public StreakApiService get() {
    return providesStreakApiService();
  }

  public static AppModule_ProvidesStreakApiServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StreakApiService providesStreakApiService() {
    // This is the service type the user streak repository factory takes. BASE_URL must end with a
    // slash, or the builder throws.
    return Preconditions.checkNotNullFromProvides(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()).build().create(StreakApiService.class));
  }

  private static final class InstanceHolder {
    static final AppModule_ProvidesStreakApiServiceFactory INSTANCE = new AppModule_ProvidesStreakApiServiceFactory();
  }
}
