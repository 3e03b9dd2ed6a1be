/*
 * Dagger module for the breathwork feature; it declares no bindings itself.
 */
package level.game.feature_breathwork.di

import dagger.Module

@Module
class BreathworkModule {


}
