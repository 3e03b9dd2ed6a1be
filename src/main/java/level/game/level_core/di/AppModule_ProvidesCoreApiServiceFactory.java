/*
 * Dagger factory whose create() hands back one shared factory object, held lazily in
 * InstanceHolder. Each get() still builds a new Retrofit proxy of CoreApiService over BASE_URL
 * with Gson.
 */
package level.game.level_core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.BuildConfig;
import level.game.level_core.data.CoreApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModule_ProvidesCoreApiServiceFactory implements Factory<CoreApiService> {
  @Override
  public CoreApiService get() {
    return providesCoreApiService();
  }

  public static AppModule_ProvidesCoreApiServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoreApiService providesCoreApiService() {
    return Preconditions.checkNotNullFromProvides(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()).build().create(CoreApiService.class));
  }

  /**
   * Holder idiom: the JVM initialises INSTANCE on first access to the holder, so the singleton is
   * made lazily and without locking.
   */
  private static final class InstanceHolder {
    static final AppModule_ProvidesCoreApiServiceFactory INSTANCE = new AppModule_ProvidesCoreApiServiceFactory();
  }
}
