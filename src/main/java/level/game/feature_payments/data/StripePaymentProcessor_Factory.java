package level.game.feature_payments.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Every get() builds a new processor from whatever Context the provider returns at that moment.
 */
public final class StripePaymentProcessor_Factory implements Factory<StripePaymentProcessor> {
    private final Provider<Context> contextProvider;

    private StripePaymentProcessor_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static StripePaymentProcessor_Factory create(Provider<Context> provider) {
        return new StripePaymentProcessor_Factory(provider);
    }

    /**
     * Builds directly from a Context, bypassing the provider.
     */
    public static StripePaymentProcessor newInstance(Context context) {
        return new StripePaymentProcessor(context);
    }

    @Override
    public StripePaymentProcessor get() {
        return newInstance(this.contextProvider.get());
    }
}
