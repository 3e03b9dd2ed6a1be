package level.game.di;

import dagger.internal.Factory;

import level.game.level_core.data.TodayRecommendationApiService;

/**
 * Dagger factory the graph calls to obtain a TodayRecommendationApiService.
 */
public final class AppModules_ProvidesTodayRecommendationApiServiceFactory implements Factory<TodayRecommendationApiService> {
  @Override
  public final TodayRecommendationApiService get() {
    throw null;
  }
}
