/*
 * Supplies TodayRecommendationApiService as a Retrofit proxy for BuildConfig.BASE_URL, with Gson
 * converting request and response bodies. create() hands out the single factory from
 * InstanceHolder. get() and providesTodayRecommendationApiService() each build a fresh Retrofit
 * instance. A null service triggers a NullPointerException through checkNotNullFromProvides.
 */
package level.game.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.BuildConfig;
import level.game.level_core.data.TodayRecommendationApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModules_ProvidesTodayRecommendationApiServiceFactory implements Factory<TodayRecommendationApiService> {
  @Override
  public TodayRecommendationApiService get() {
    return providesTodayRecommendationApiService();
  }

  public static AppModules_ProvidesTodayRecommendationApiServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TodayRecommendationApiService providesTodayRecommendationApiService() {
    return Preconditions.checkNotNullFromProvides(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()).build().create(TodayRecommendationApiService.class));
  }

  private static final class InstanceHolder {
    static final AppModules_ProvidesTodayRecommendationApiServiceFactory INSTANCE = new AppModules_ProvidesTodayRecommendationApiServiceFactory();
  }
}
