/*
 * Builds PlaylistDataSource for Dagger from five providers: the playlist API, the response handler
 * and three core services. Each get() call asks every provider for a value and calls the
 * constructor, so the factory keeps no instance itself. Any reuse depends on the scope applied
 * around this factory. The companion's createDataSource does the same construction from values the
 * caller already has.
 */
package level.game.feature_create_playlist.di

import dagger.internal.Factory
import dagger.internal.Provider
import level.game.feature_create_playlist.data.PlaylistApiService
import level.game.feature_create_playlist.data.PlaylistDataSource
import level.game.level_core.data.CommonTodayService
import level.game.level_core.data.CoreApiService
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.networking.ResponseHandler

public class PlaylistNameModule_ProvidesPlaylistDataSourceFactory(
    private val playlistApiServiceProvider: Provider<PlaylistApiService>,
    private val responseHandlerProvider: Provider<ResponseHandler>,
    private val commonTodayServiceProvider: Provider<CommonTodayService>,
    private val newCommonApiServiceProvider: Provider<NewCommonApiService>,
    private val coreApiServiceProvider: Provider<CoreApiService>
) : Factory<PlaylistDataSource> {
  override fun `get`(): PlaylistDataSource = createDataSource(playlistApiServiceProvider.get(), responseHandlerProvider.get(), commonTodayServiceProvider.get(), newCommonApiServiceProvider.get(), coreApiServiceProvider.get())

  public companion object {
    // The argument order mirrors the PlaylistDataSource constructor, which takes its arguments
    // positionally.
    public fun createDataSource(
        playlistApiService: PlaylistApiService,
        responseHandler: ResponseHandler,
        commonTodayService: CommonTodayService,
        newCommonApiService: NewCommonApiService,
        coreApiService: CoreApiService
    ): PlaylistDataSource = PlaylistDataSource(playlistApiService, responseHandler,
        commonTodayService, newCommonApiService, coreApiService)
  }
}
