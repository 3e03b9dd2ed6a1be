/*
 * Dagger factory for ReferralRepository, which needs a ResponseHandler and two API services.
 * create stores the three providers. get reads them in the order handler, common service, referral
 * service and passes the results to newInstance, so each get returns a new repository.
 */
package level.game.level_core.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.level_core.networking.ResponseHandler;

public final class ReferralRepository_Factory implements Factory<ReferralRepository> {
  private final Provider<ResponseHandler> responseHandlerProvider;

  private final Provider<NewCommonApiService> newCommonApiServiceProvider;

  private final Provider<ReferralApiService> referralApiServiceProvider;

  /**
   * The parameter order is handler, common service, referral service here, in create and in
   * newInstance alike.
   */
  private ReferralRepository_Factory(Provider<ResponseHandler> responseHandlerProvider,
      Provider<NewCommonApiService> newCommonApiServiceProvider,
      Provider<ReferralApiService> referralApiServiceProvider) {
    this.responseHandlerProvider = responseHandlerProvider;
    this.newCommonApiServiceProvider = newCommonApiServiceProvider;
    this.referralApiServiceProvider = referralApiServiceProvider;
  }

  @Override
  public ReferralRepository get() {
    return newInstance(responseHandlerProvider.get(), newCommonApiServiceProvider.get(), referralApiServiceProvider.get());
  }

  public static ReferralRepository_Factory create(Provider<ResponseHandler> responseHandlerProvider,
      Provider<NewCommonApiService> newCommonApiServiceProvider,
      Provider<ReferralApiService> referralApiServiceProvider) {
    return new ReferralRepository_Factory(responseHandlerProvider, newCommonApiServiceProvider, referralApiServiceProvider);
  }

  /**
   * The two service parameters have different types, so passing them in swapped order does not
   * compile.
   */
  public static ReferralRepository newInstance(ResponseHandler responseHandler,
      NewCommonApiService newCommonApiService, ReferralApiService referralApiService) {
    return new ReferralRepository(responseHandler, newCommonApiService, referralApiService);
  }
}
