/*
 * Declares an empty Dagger module for wisdom stories that provides no bindings.
 */
package level.game.feature_wisdom_stories.di

import dagger.Module

@Module
class WisdomStoryModule {
}
