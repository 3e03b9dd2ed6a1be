/*
 * Declares an empty Dagger module class with no provider methods of its own.
 */
package level.game.feature_festival.di

import dagger.Module

@Module
class FestivalModule
