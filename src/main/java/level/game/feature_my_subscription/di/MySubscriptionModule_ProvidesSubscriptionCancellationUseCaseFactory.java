package level.game.feature_my_subscription.di;

import dagger.internal.Factory;

import level.game.feature_my_subscription.use_cases.SubscriptionsPaymentUseCase;

/**
 * Dagger Factory typed to SubscriptionsPaymentUseCase; it holds no providers.
 */
public final class MySubscriptionModule_ProvidesSubscriptionCancellationUseCaseFactory implements Factory<SubscriptionsPaymentUseCase> {
    @Override
    public final SubscriptionsPaymentUseCase get() {
        throw null;
    }
}
