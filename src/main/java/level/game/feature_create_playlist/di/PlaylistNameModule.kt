/*
 * Supplies the playlist data source and use case to Hilt for injection into ViewModels. The data
 * source wraps the playlist API, a response handler and three core services. The use case is built
 * from that data source and a JWT builder, so resolving the use case resolves the data source
 * first. Both bindings are ViewModel-scoped, so each ViewModel gets its own pair, shared by
 * everything injected into it.
 */
package level.game.feature_create_playlist.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped
import level.game.feature_create_playlist.data.PlaylistApiService
import level.game.feature_create_playlist.data.PlaylistDataSource
import level.game.feature_create_playlist.use_cases.CreatePlaylistsDataUseCase
import level.game.level_core.data.CommonTodayService
import level.game.level_core.data.CoreApiService
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.networking.ResponseHandler

@Module
@InstallIn(ViewModelComponent::class)
class PlaylistNameModule {
    /**
     * The arguments are passed positionally, so they must follow the order of PlaylistDataSource's
     * constructor.
     */
    @Provides
    @ViewModelScoped
    fun providesPlaylistDataSource(
        playlistApiService: PlaylistApiService,
        responseHandler: ResponseHandler,
        commonTodayService: CommonTodayService,
        newCommonApiService: NewCommonApiService,
        coreApiService: CoreApiService
    ): PlaylistDataSource {
        return PlaylistDataSource(
            playlistApiService,
            responseHandler,
            commonTodayService,
            newCommonApiService,
            coreApiService
        )
    }

    @Provides
    @ViewModelScoped
    fun providesCreatePlaylistDataUseCase(
        playlistDataSource: PlaylistDataSource,
        jwtBuilder: JwtBuilder
    ): CreatePlaylistsDataUseCase {
        return CreatePlaylistsDataUseCase(playlistDataSource, jwtBuilder)
    }


}
