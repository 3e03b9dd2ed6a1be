/*
 * Declares an empty Dagger module for the subscription feature, with no bindings.
 */
package level.game.feature_my_subscription.di

import dagger.Module

@Module
class MySubscriptionModule
