/*
 * Declares an empty Hilt module installed in the app-wide singleton component.
 */
package level.game.feature_server_failure.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ServerFailureModule
