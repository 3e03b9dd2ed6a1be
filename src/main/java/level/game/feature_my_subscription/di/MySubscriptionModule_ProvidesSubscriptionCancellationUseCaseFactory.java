/*
 * Dagger factory that supplies a SubscriptionsPaymentUseCase wrapping a PaymentProcessor. get
 * pulls the processor from its provider and passes it to providesSubscriptionCancellationUseCase,
 * which constructs the use case.
 */
package level.game.feature_my_subscription.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.feature_my_subscription.use_cases.SubscriptionsPaymentUseCase;
import level.game.level_core.data.PaymentProcessor;

public final class MySubscriptionModule_ProvidesSubscriptionCancellationUseCaseFactory implements Factory<SubscriptionsPaymentUseCase> {
  private final Provider<PaymentProcessor> paymentProcessorProvider;

  private MySubscriptionModule_ProvidesSubscriptionCancellationUseCaseFactory(Provider<PaymentProcessor> paymentProcessorProvider) {
    this.paymentProcessorProvider = paymentProcessorProvider;
  }

  @Override
  public SubscriptionsPaymentUseCase get() {
    return providesSubscriptionCancellationUseCase(paymentProcessorProvider.get());
  }

  /**
   * The only way to obtain this factory, because the constructor is private.
   */
  public static MySubscriptionModule_ProvidesSubscriptionCancellationUseCaseFactory create(Provider<PaymentProcessor> paymentProcessorProvider) {
    return new MySubscriptionModule_ProvidesSubscriptionCancellationUseCaseFactory(paymentProcessorProvider);
  }

  public static SubscriptionsPaymentUseCase providesSubscriptionCancellationUseCase(PaymentProcessor paymentProcessor) {
    // Each call builds a new use case. The not-null check cannot fail here, because a freshly
    // constructed object is never null.
    return Preconditions.checkNotNullFromProvides(new SubscriptionsPaymentUseCase(paymentProcessor));
  }
}
