package level.game.feature_payments.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Each get() asks the Context provider once and builds a new processor from that Context.
 */
public final class RazorpayPaymentProcessor_Factory implements Factory<RazorpayPaymentProcessor> {
    private final Provider<Context> contextProvider;

    private RazorpayPaymentProcessor_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static RazorpayPaymentProcessor_Factory create(Provider<Context> provider) {
        return new RazorpayPaymentProcessor_Factory(provider);
    }

    /**
     * Lets a caller that already holds a Context build a processor without a provider.
     */
    public static RazorpayPaymentProcessor newInstance(Context context) {
        return new RazorpayPaymentProcessor(context);
    }

    @Override
    public RazorpayPaymentProcessor get() {
        return newInstance(this.contextProvider.get());
    }
}
