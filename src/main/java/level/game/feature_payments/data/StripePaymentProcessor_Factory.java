/*
 * Creates StripePaymentProcessor instances for Dagger from providers of a Context, a
 * PaymentApiService and a JwtBuilder. create wraps the providers without resolving them. get pulls
 * one value from each provider per call and forwards them through newInstance, so each get returns
 * a separate processor.
 */
package level.game.feature_payments.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import level.game.level_core.data.JwtBuilder;

public final class StripePaymentProcessor_Factory implements Factory<StripePaymentProcessor> {
    private final Provider<Context> contextProvider;

    private final Provider<PaymentApiService> paymentApiServiceProvider;

    private final Provider<JwtBuilder> jwtBuilderProvider;

    /**
     * Private constructor; the only way in is create, which keeps the context, service, builder
     * argument order.
     */
    private StripePaymentProcessor_Factory(Provider<Context> provider,
            Provider<PaymentApiService> paymentApiServiceProvider,
            Provider<JwtBuilder> jwtBuilderProvider) {
        this.contextProvider = provider;
        this.paymentApiServiceProvider = paymentApiServiceProvider;
        this.jwtBuilderProvider = jwtBuilderProvider;
    }

    public static StripePaymentProcessor_Factory create(Provider<Context> provider,
            Provider<PaymentApiService> paymentApiServiceProvider,
            Provider<JwtBuilder> jwtBuilderProvider) {
        return new StripePaymentProcessor_Factory(provider, paymentApiServiceProvider, jwtBuilderProvider);
    }

    public static StripePaymentProcessor newInstance(Context context, PaymentApiService paymentApiService,
            JwtBuilder jwtBuilder) {
        return new StripePaymentProcessor(context, paymentApiService, jwtBuilder);
    }

    @Override
    public StripePaymentProcessor get() {
        // All three providers are read on every get, so nothing is cached in this factory.
        return newInstance(this.contextProvider.get(), this.paymentApiServiceProvider.get(),
                this.jwtBuilderProvider.get());
    }
}
