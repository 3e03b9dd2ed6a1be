package level.game.feature_payments.di;

import dagger.internal.Factory;

import level.game.feature_payments.domain.ApplyCouponRepo;

/**
 * Registered with Dagger as the factory for ApplyCouponRepo in PaymentsModule.
 */
public final class PaymentsModule_ProvidesApplyCouponRepoFactory implements Factory<ApplyCouponRepo> {
    @Override
    public final ApplyCouponRepo get() {
        throw null;
    }
}
