/*
 * Declares an empty Dagger module class with no provider methods.
 */
package level.game.feature_hall_of_fame.di

import dagger.Module

@Module
class HallOfFameModule
