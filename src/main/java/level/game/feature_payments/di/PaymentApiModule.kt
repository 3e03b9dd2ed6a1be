/*
 * Declares an empty Dagger module that has no binding methods of its own.
 */
package level.game.feature_payments.di

import dagger.Module

@Module
class PaymentApiModule
