/*
 * Supplies the HistoryRepo binding by constructing a HistoryRepository from three providers. get()
 * resolves each provider on every call and forwards the values to provideHistoryRepo, which builds
 * the repository and passes it through a null check. Unlike HistoryRepository_Factory, the result
 * is typed as HistoryRepo. HistoryViewModel_Factory asks for a provider of exactly that type.
 */
package level.game.feature_history.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.feature_history.data.HistoryRepo;
import level.game.feature_history.data.HistoryRepository;
import level.game.level_core.data.NewCommonApiService;
import level.game.level_core.data.StreakApiService;
import level.game.level_core.networking.ResponseHandler;

public final class HistoryModule_ProvideHistoryRepoFactory implements Factory<HistoryRepo> {
  private final Provider<StreakApiService> streakApiServiceProvider;

  private final Provider<NewCommonApiService> newCommonApiServiceProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  private HistoryModule_ProvideHistoryRepoFactory(Provider<StreakApiService> streakApiServiceProvider,
      Provider<NewCommonApiService> newCommonApiServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.streakApiServiceProvider = streakApiServiceProvider;
    this.newCommonApiServiceProvider = newCommonApiServiceProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public HistoryRepo get() {
    // No repository is cached here, so every call yields a new HistoryRepository built from
    // freshly resolved dependencies.
    return provideHistoryRepo(streakApiServiceProvider.get(), newCommonApiServiceProvider.get(), responseHandlerProvider.get());
  }

  public static HistoryModule_ProvideHistoryRepoFactory create(Provider<StreakApiService> streakApiServiceProvider,
      Provider<NewCommonApiService> newCommonApiServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new HistoryModule_ProvideHistoryRepoFactory(streakApiServiceProvider, newCommonApiServiceProvider, responseHandlerProvider);
  }

  public static HistoryRepo provideHistoryRepo(StreakApiService streakApiService, NewCommonApiService newCommonApiService, ResponseHandler responseHandler) {
    // checkNotNullFromProvides rejects a null result from this provision. A freshly constructed
    // object is never null, so the check always passes here.
    return Preconditions.checkNotNullFromProvides(new HistoryRepository(streakApiService, newCommonApiService, responseHandler));
  }
}
