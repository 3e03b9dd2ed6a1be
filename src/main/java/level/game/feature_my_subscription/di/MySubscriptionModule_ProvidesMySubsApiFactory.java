package level.game.feature_my_subscription.di;

import dagger.internal.Factory;

import level.game.feature_my_subscription.data.MySubscriptionApiService;

/**
 * Dagger Factory typed to MySubscriptionApiService, the first dependency of MySubscriptionRepo.
 */
public final class MySubscriptionModule_ProvidesMySubsApiFactory implements Factory<MySubscriptionApiService> {
    @Override
    public final MySubscriptionApiService get() {
        throw null;
    }
}
