/*
 * Produces TodayRepository instances for the dependency graph. create stores four providers: the
 * Today API service, the response handler, the common API service and the recommendation API
 * service. get asks each provider for a value and passes the values, in that fixed order, to
 * newInstance, which calls the repository constructor.
 */
package level.game.feature_today.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.level_core.data.NewCommonApiService;
import level.game.level_core.data.TodayRecommendationApiService;
import level.game.level_core.networking.ResponseHandler;

public final class TodayRepository_Factory implements Factory<TodayRepository> {
  private final Provider<TodayApiService> todayApiServiceProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  private final Provider<NewCommonApiService> newCommonApiServiceProvider;

  private final Provider<TodayRecommendationApiService> recommendationApiServiceProvider;

  /**
   * Private, so factories are obtained only through create.
   */
  private TodayRepository_Factory(Provider<TodayApiService> todayApiServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider,
      Provider<NewCommonApiService> newCommonApiServiceProvider,
      Provider<TodayRecommendationApiService> recommendationApiServiceProvider) {
    this.todayApiServiceProvider = todayApiServiceProvider;
    this.responseHandlerProvider = responseHandlerProvider;
    this.newCommonApiServiceProvider = newCommonApiServiceProvider;
    this.recommendationApiServiceProvider = recommendationApiServiceProvider;
  }

  @Override
  public TodayRepository get() {
    // The argument order must match both newInstance and the TodayRepository constructor. The
    // providers are asked on every call, and each call builds a new repository.
    return newInstance(todayApiServiceProvider.get(), responseHandlerProvider.get(), newCommonApiServiceProvider.get(), recommendationApiServiceProvider.get());
  }

  public static TodayRepository_Factory create(
      Provider<TodayApiService> todayApiServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider,
      Provider<NewCommonApiService> newCommonApiServiceProvider,
      Provider<TodayRecommendationApiService> recommendationApiServiceProvider) {
    return new TodayRepository_Factory(todayApiServiceProvider, responseHandlerProvider, newCommonApiServiceProvider, recommendationApiServiceProvider);
  }

  /**
   * Static entry point that skips the providers, for callers that already hold all four
   * dependencies.
   */
  public static TodayRepository newInstance(TodayApiService todayApiService,
      ResponseHandler responseHandler, NewCommonApiService newCommonApiService,
      TodayRecommendationApiService recommendationApiService) {
    return new TodayRepository(todayApiService, responseHandler, newCommonApiService, recommendationApiService);
  }
}
