/*
 * Declares an empty Dagger module with no provider methods in its body.
 */
package level.game.feature_payments.di

import dagger.Module

@Module
class PaymentsModule
