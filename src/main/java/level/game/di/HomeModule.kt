/*
 * Empty Dagger module that adds no bindings to any component including it.
 */
package level.game.di

import dagger.Module

@Module
class HomeModule {

}
