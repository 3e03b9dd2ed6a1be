/*
 * Declares an empty Dagger module that contributes no bindings of its own.
 */
package level.game.feature_performance.di

import dagger.Module

@Module
class PerformanceModule {

}
