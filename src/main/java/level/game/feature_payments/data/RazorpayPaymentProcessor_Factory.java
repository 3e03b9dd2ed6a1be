/*
 * Creates RazorpayPaymentProcessor instances for Dagger from providers of a Context, a
 * PaymentApiService and a JwtBuilder. create only stores the providers. get resolves all three on
 * each call and passes them to newInstance, so every get builds a new processor object.
 */
package level.game.feature_payments.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import level.game.level_core.data.JwtBuilder;

public final class RazorpayPaymentProcessor_Factory implements Factory<RazorpayPaymentProcessor> {
    private final Provider<Context> contextProvider;

    private final Provider<PaymentApiService> paymentApiServiceProvider;

    private final Provider<JwtBuilder> jwtBuilderProvider;

    /**
     * Private, so callers go through create. The Context, service and builder order here matches
     * newInstance and the processor constructor.
     */
    private RazorpayPaymentProcessor_Factory(Provider<Context> provider,
            Provider<PaymentApiService> paymentApiServiceProvider,
            Provider<JwtBuilder> jwtBuilderProvider) {
        this.contextProvider = provider;
        this.paymentApiServiceProvider = paymentApiServiceProvider;
        this.jwtBuilderProvider = jwtBuilderProvider;
    }

    public static RazorpayPaymentProcessor_Factory create(Provider<Context> provider,
            Provider<PaymentApiService> paymentApiServiceProvider,
            Provider<JwtBuilder> jwtBuilderProvider) {
        return new RazorpayPaymentProcessor_Factory(provider, paymentApiServiceProvider, jwtBuilderProvider);
    }

    public static RazorpayPaymentProcessor newInstance(Context context, PaymentApiService paymentApiService,
            JwtBuilder jwtBuilder) {
        return new RazorpayPaymentProcessor(context, paymentApiService, jwtBuilder);
    }

    @Override
    public RazorpayPaymentProcessor get() {
        // Values are taken from the providers at call time rather than at create, so the processor
        // sees whatever the providers return then.
        return newInstance(this.contextProvider.get(), this.paymentApiServiceProvider.get(),
                this.jwtBuilderProvider.get());
    }
}
