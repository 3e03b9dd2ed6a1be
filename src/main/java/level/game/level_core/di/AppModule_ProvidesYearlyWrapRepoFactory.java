/*
 * Dagger factory that builds a YearlyWrapRepo from the CoreApiService and a ResponseHandler. The
 * field named yearlyWrapApiServiceProvider holds a CoreApiService provider.
 */
package level.game.level_core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.level_core.data.CoreApiService;
import level.game.level_core.networking.ResponseHandler;
import level.game.level_core.yearly_wrap.YearlyWrapRepo;

public final class AppModule_ProvidesYearlyWrapRepoFactory implements Factory<YearlyWrapRepo> {
  private final Provider<CoreApiService> yearlyWrapApiServiceProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  /**
   * The argument order, service then handler, matches YearlyWrapRepo's constructor.
   */
  private AppModule_ProvidesYearlyWrapRepoFactory(Provider<CoreApiService> yearlyWrapApiServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.yearlyWrapApiServiceProvider = yearlyWrapApiServiceProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public YearlyWrapRepo get() {
    // Each get() resolves both providers and constructs a new YearlyWrapRepo; the factory caches
    // nothing between calls.
    return providesYearlyWrapRepo(yearlyWrapApiServiceProvider.get(), responseHandlerProvider.get());
  }

  public static AppModule_ProvidesYearlyWrapRepoFactory create(Provider<CoreApiService> yearlyWrapApiServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new AppModule_ProvidesYearlyWrapRepoFactory(yearlyWrapApiServiceProvider, responseHandlerProvider);
  }

  public static YearlyWrapRepo providesYearlyWrapRepo(CoreApiService yearlyWrapApiService, ResponseHandler responseHandler) {
    // YearlyWrapRepo is built with new here, so the not-null check only returns it.
    return Preconditions.checkNotNullFromProvides(new YearlyWrapRepo(yearlyWrapApiService, responseHandler));
  }
}
