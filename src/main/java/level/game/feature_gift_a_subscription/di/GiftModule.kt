/*
 * Declares a Dagger module class that has no members of its own.
 */
package level.game.feature_gift_a_subscription.di

import dagger.Module

@Module
class GiftModule
