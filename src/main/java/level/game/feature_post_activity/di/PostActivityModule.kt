/*
 * Declares an empty Dagger module class that has no members of its own.
 */
package level.game.feature_post_activity.di

import dagger.Module

@Module
class PostActivityModule
