/*
 * Dagger factory that builds UserOfferRepoImpl from an XPShopApiService and a ResponseHandler and
 * returns it as the UserOffersRepo interface.
 */
package level.game.level_core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.level_core.data.UserOfferRepoImpl;
import level.game.level_core.data.XPShopApiService;
import level.game.level_core.domain.UserOffersRepo;
import level.game.level_core.networking.ResponseHandler;

public final class AppModule_ProvidesUserOfferRepoFactory implements Factory<UserOffersRepo> {
  private final Provider<XPShopApiService> apiServiceProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  /**
   * The constructor is private, so the only way in is create. The argument order, API service then
   * response handler, matches the implementation's constructor.
   */
  private AppModule_ProvidesUserOfferRepoFactory(Provider<XPShopApiService> apiServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public UserOffersRepo get() {
    // Both providers are resolved on each call, which produces a fresh repository each time, so
    // state kept in one repository instance is not seen by another.
    return providesUserOfferRepo(apiServiceProvider.get(), responseHandlerProvider.get());
  }

  public static AppModule_ProvidesUserOfferRepoFactory create(Provider<XPShopApiService> apiServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new AppModule_ProvidesUserOfferRepoFactory(apiServiceProvider, responseHandlerProvider);
  }

  public static UserOffersRepo providesUserOfferRepo(XPShopApiService apiService, ResponseHandler responseHandler) {
    return Preconditions.checkNotNullFromProvides(new UserOfferRepoImpl(apiService, responseHandler));
  }
}
