/*
 * Dagger factory whose single factory object, returned by create(), produces on each get() a new
 * Retrofit proxy for ReferralApiService on BASE_URL with Gson.
 */
package level.game.level_core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.BuildConfig;
import level.game.level_core.data.ReferralApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModule_ProvidesReferralApiServiceFactory implements Factory<ReferralApiService> {
  @Override
  public ReferralApiService get() {
    return providesReferralApiService();
  }

  public static AppModule_ProvidesReferralApiServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReferralApiService providesReferralApiService() {
    // Retrofit checks in create that the service type is an interface and throws
    // IllegalArgumentException if it is not. The not-null check cannot fail on a created proxy.
    return Preconditions.checkNotNullFromProvides(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()).build().create(ReferralApiService.class));
  }

  private static final class InstanceHolder {
    static final AppModule_ProvidesReferralApiServiceFactory INSTANCE = new AppModule_ProvidesReferralApiServiceFactory();
  }
}
