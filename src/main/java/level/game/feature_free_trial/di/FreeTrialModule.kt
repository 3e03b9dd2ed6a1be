/*
 * An empty Dagger module that declares no provider methods and so adds no bindings.
 */
package level.game.feature_free_trial.di

import dagger.Module

@Module
class FreeTrialModule{



}
