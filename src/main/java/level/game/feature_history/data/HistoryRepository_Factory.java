/*
 * Builds HistoryRepository instances from three providers covering streak API calls, common API
 * calls and response handling. get() pulls a value from each provider at call time and forwards
 * them to newInstance. newInstance is the only place the constructor runs, so code that already
 * holds the dependencies can call it directly and skip the providers.
 */
package level.game.feature_history.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.level_core.data.NewCommonApiService;
import level.game.level_core.data.StreakApiService;
import level.game.level_core.networking.ResponseHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryRepository_Factory implements Factory<HistoryRepository> {
  // Providers are stored rather than their values, so each get() resolves the dependencies again.
  // Whether those are shared objects depends on how the providers themselves are scoped.
  private final Provider<StreakApiService> streakApiServiceProvider;

  private final Provider<NewCommonApiService> newCommonApiServiceProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  private HistoryRepository_Factory(Provider<StreakApiService> streakApiServiceProvider,
      Provider<NewCommonApiService> newCommonApiServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.streakApiServiceProvider = streakApiServiceProvider;
    this.newCommonApiServiceProvider = newCommonApiServiceProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public HistoryRepository get() {
    return newInstance(streakApiServiceProvider.get(), newCommonApiServiceProvider.get(), responseHandlerProvider.get());
  }

  public static HistoryRepository_Factory create(
      Provider<StreakApiService> streakApiServiceProvider,
      Provider<NewCommonApiService> newCommonApiServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    // The constructor is private, so this is the only way to obtain the factory.
    return new HistoryRepository_Factory(streakApiServiceProvider, newCommonApiServiceProvider, responseHandlerProvider);
  }

  public static HistoryRepository newInstance(StreakApiService streakApiService,
      NewCommonApiService newCommonApiService, ResponseHandler responseHandler) {
    return new HistoryRepository(streakApiService, newCommonApiService, responseHandler);
  }
}
