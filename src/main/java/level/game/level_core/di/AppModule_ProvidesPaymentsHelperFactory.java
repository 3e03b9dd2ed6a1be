/*
 * Dagger factory that wraps the provided PaymentProcessor in a new PaymentsHelper.
 */
package level.game.level_core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.level_core.data.PaymentProcessor;
import level.game.level_core.data.PaymentsHelper;

public final class AppModule_ProvidesPaymentsHelperFactory implements Factory<PaymentsHelper> {
  private final Provider<PaymentProcessor> paymentProcessorProvider;

  private AppModule_ProvidesPaymentsHelperFactory(Provider<PaymentProcessor> paymentProcessorProvider) {
    this.paymentProcessorProvider = paymentProcessorProvider;
  }

  @Override
  public PaymentsHelper get() {
    // Each get() resolves the processor provider and wraps the result. The helper and the rest of
    // the graph see the same processor only if that provider returns one shared instance.
    return providesPaymentsHelper(paymentProcessorProvider.get());
  }

  public static AppModule_ProvidesPaymentsHelperFactory create(Provider<PaymentProcessor> paymentProcessorProvider) {
    return new AppModule_ProvidesPaymentsHelperFactory(paymentProcessorProvider);
  }

  public static PaymentsHelper providesPaymentsHelper(PaymentProcessor paymentProcessor) {
    // Created with new, so the null check is always satisfied.
    return Preconditions.checkNotNullFromProvides(new PaymentsHelper(paymentProcessor));
  }
}
