package level.game.feature_payments.di;

import dagger.internal.Factory;

import level.game.feature_payments.data.ApplyCouponService;

/**
 * Registered with Dagger as the factory for ApplyCouponService in PaymentsModule.
 */
public final class PaymentsModule_ProvidesApplyCouponServiceFactory implements Factory<ApplyCouponService> {
    @Override
    public final ApplyCouponService get() {
        throw null;
    }
}
