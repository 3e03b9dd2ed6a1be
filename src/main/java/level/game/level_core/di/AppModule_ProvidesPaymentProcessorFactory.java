package level.game.level_core.di;

import dagger.internal.Factory;

import level.game.level_core.data.PaymentProcessor;

public final class AppModule_ProvidesPaymentProcessorFactory implements Factory<PaymentProcessor> {
    @Override
    public PaymentProcessor get() {
        throw null;
    }
}
