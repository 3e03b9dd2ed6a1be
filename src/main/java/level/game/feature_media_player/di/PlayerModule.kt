/*
 * A Dagger module with no provider methods, so it binds nothing itself.
 */
package level.game.feature_media_player.di

import dagger.Module

@Module
class PlayerModule {

}
