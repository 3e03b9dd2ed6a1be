/*
 * Empty Dagger module class that declares no members of its own.
 */
package level.game.feature_music.di

import dagger.Module

@Module
class MusicModule
