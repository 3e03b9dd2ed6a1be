/*
 * Builds ApplyCouponRepoImpl instances for Dagger from a ResponseHandler provider and an
 * ApplyCouponService provider. create only stores the two providers. get asks both providers again
 * on every call and hands the values to newInstance, so each get yields a new repository.
 * newInstance can also be called directly with values that are already resolved.
 */
package level.game.feature_payments.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.level_core.networking.ResponseHandler;

public final class ApplyCouponRepoImpl_Factory implements Factory<ApplyCouponRepoImpl> {
    private final Provider<ApplyCouponService> applyCouponServiceProvider;
    private final Provider<ResponseHandler> responseHandlerProvider;

    /**
     * Handler comes first and service second, the same order newInstance passes to the
     * ApplyCouponRepoImpl constructor.
     */
    private ApplyCouponRepoImpl_Factory(Provider<ResponseHandler> provider, Provider<ApplyCouponService> provider2) {
        this.responseHandlerProvider = provider;
        this.applyCouponServiceProvider = provider2;
    }

    public static ApplyCouponRepoImpl_Factory create(Provider<ResponseHandler> provider, Provider<ApplyCouponService> provider2) {
        return new ApplyCouponRepoImpl_Factory(provider, provider2);
    }

    public static ApplyCouponRepoImpl newInstance(ResponseHandler responseHandler, ApplyCouponService applyCouponService) {
        return new ApplyCouponRepoImpl(responseHandler, applyCouponService);
    }

    @Override
    public ApplyCouponRepoImpl get() {
        return newInstance(this.responseHandlerProvider.get(), this.applyCouponServiceProvider.get());
    }
}
