package level.game.feature_payments.di;

import dagger.internal.Factory;

import level.game.feature_payments.data.CommonPaymentApiService;

/**
 * Registered with Dagger as the factory for CommonPaymentApiService in PaymentsModule.
 */
public final class PaymentsModule_ProvidesCommonPaymentApiServiceFactory implements Factory<CommonPaymentApiService> {
    @Override
    public final CommonPaymentApiService get() {
        throw null;
    }
}
