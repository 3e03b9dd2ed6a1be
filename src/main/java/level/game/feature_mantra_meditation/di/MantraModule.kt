/*
 * Declares an empty Dagger module that contributes no bindings of its own.
 */
package level.game.feature_mantra_meditation.di

import dagger.Module

@Module
class MantraModule {

}
