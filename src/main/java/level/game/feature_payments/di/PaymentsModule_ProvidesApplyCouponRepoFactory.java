/*
 * Supplies the ApplyCouponRepo binding for Dagger, backed by ApplyCouponRepoImpl. get resolves the
 * ResponseHandler and ApplyCouponService providers on each call and passes them to
 * providesApplyCouponRepo. That method builds the implementation and returns it typed as the
 * interface, so callers depend only on ApplyCouponRepo.
 */
package level.game.feature_payments.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.feature_payments.data.ApplyCouponRepoImpl;
import level.game.feature_payments.data.ApplyCouponService;
import level.game.feature_payments.domain.ApplyCouponRepo;
import level.game.level_core.networking.ResponseHandler;

public final class PaymentsModule_ProvidesApplyCouponRepoFactory implements Factory<ApplyCouponRepo> {
  private final Provider<ResponseHandler> responseHandlerProvider;

  private final Provider<ApplyCouponService> applyCouponServiceProvider;

  /**
   * Providers are stored in the order providesApplyCouponRepo takes them: handler first, then
   * service.
   */
  private PaymentsModule_ProvidesApplyCouponRepoFactory(Provider<ResponseHandler> responseHandlerProvider,
      Provider<ApplyCouponService> applyCouponServiceProvider) {
    this.responseHandlerProvider = responseHandlerProvider;
    this.applyCouponServiceProvider = applyCouponServiceProvider;
  }

  @Override
  public ApplyCouponRepo get() {
    return providesApplyCouponRepo(responseHandlerProvider.get(), applyCouponServiceProvider.get());
  }

  public static PaymentsModule_ProvidesApplyCouponRepoFactory create(Provider<ResponseHandler> responseHandlerProvider,
      Provider<ApplyCouponService> applyCouponServiceProvider) {
    return new PaymentsModule_ProvidesApplyCouponRepoFactory(responseHandlerProvider, applyCouponServiceProvider);
  }

  public static ApplyCouponRepo providesApplyCouponRepo(ResponseHandler responseHandler, ApplyCouponService applyCouponService) {
    // checkNotNullFromProvides throws NullPointerException on null. A freshly constructed object
    // is never null, so this returns the new repository. Each get yields a separate instance.
    return Preconditions.checkNotNullFromProvides(new ApplyCouponRepoImpl(responseHandler, applyCouponService));
  }
}
