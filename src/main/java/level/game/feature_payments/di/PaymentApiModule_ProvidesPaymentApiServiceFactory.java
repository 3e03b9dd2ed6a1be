package level.game.feature_payments.di;

import dagger.internal.Factory;

import level.game.feature_payments.data.PaymentApiService;

/**
 * Registered with Dagger as the factory for PaymentApiService.
 */
public final class PaymentApiModule_ProvidesPaymentApiServiceFactory implements Factory<PaymentApiService> {
    @Override
    public final PaymentApiService get() {
        throw null;
    }
}
