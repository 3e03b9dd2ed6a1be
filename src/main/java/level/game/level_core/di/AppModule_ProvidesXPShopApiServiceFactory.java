/*
 * Dagger factory for XPShopApiService, shared as one instance through create(), that builds a new
 * Gson-backed Retrofit proxy on BASE_URL for each get().
 */
package level.game.level_core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.BuildConfig;
import level.game.level_core.data.XPShopApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModule_ProvidesXPShopApiServiceFactory implements Factory<XPShopApiService> {
  @Override
  public XPShopApiService get() {
    return providesXPShopApiService();
  }

  public static AppModule_ProvidesXPShopApiServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * This is the service type the user offer repository factory takes; the null check passes the
   * proxy through unchanged.
   */
  public static XPShopApiService providesXPShopApiService() {
    return Preconditions.checkNotNullFromProvides(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()).build().create(XPShopApiService.class));
  }

  /**
   * Loaded on the first create(), so the instance is made once and lazily.
   */
  private static final class InstanceHolder {
    static final AppModule_ProvidesXPShopApiServiceFactory INSTANCE = new AppModule_ProvidesXPShopApiServiceFactory();
  }
}
