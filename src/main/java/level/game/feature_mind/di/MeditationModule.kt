/*
 * Declares an empty Dagger module that contributes no bindings or providers.
 */
package level.game.feature_mind.di

import dagger.Module

@Module
class MeditationModule{
}
