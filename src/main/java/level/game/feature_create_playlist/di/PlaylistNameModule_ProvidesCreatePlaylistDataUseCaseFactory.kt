/*
 * Builds CreatePlaylistsDataUseCase for Dagger from a data source provider and a JWT builder
 * provider. Each get() call asks both providers for a value and calls the constructor, so the
 * factory keeps no instance of its own. The companion's createUseCase runs the same construction
 * from ready values, without providers.
 */
package level.game.feature_create_playlist.di

import dagger.internal.Factory
import dagger.internal.Provider
import level.game.feature_create_playlist.data.PlaylistDataSource
import level.game.feature_create_playlist.use_cases.CreatePlaylistsDataUseCase
import level.game.level_core.data.JwtBuilder

public class PlaylistNameModule_ProvidesCreatePlaylistDataUseCaseFactory(
    private val playlistDataSourceProvider: Provider<PlaylistDataSource>,
    private val jwtBuilderProvider: Provider<JwtBuilder>
) : Factory<CreatePlaylistsDataUseCase> {
  override fun `get`(): CreatePlaylistsDataUseCase = createUseCase(playlistDataSourceProvider.get(), jwtBuilderProvider.get())

  public companion object {
    public fun createUseCase(playlistDataSource: PlaylistDataSource, jwtBuilder: JwtBuilder):
        CreatePlaylistsDataUseCase = CreatePlaylistsDataUseCase(playlistDataSource, jwtBuilder)
  }
}
