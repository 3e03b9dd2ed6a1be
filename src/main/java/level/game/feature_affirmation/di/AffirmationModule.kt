/*
 * Declares the Dagger module for the affirmation feature; it has no provider methods.
 */
package level.game.feature_affirmation.di

import dagger.Module

@Module
class AffirmationModule {
}
