/*
 * Declares an empty Dagger module class for the coaches feature.
 */
package level.game.feature_coaches.di

import dagger.Module

@Module
class CoachModule
