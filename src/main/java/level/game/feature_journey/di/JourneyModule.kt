/*
 * Empty Dagger module that declares no provider methods of its own.
 */
package level.game.feature_journey.di

import dagger.Module

@Module
class JourneyModule {
}
