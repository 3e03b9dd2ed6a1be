/*
 * Holds the immutable UI state of the create-playlist screen as one data class, changed by
 * copying. Its defaults describe an empty screen that is not searching, with the language id set
 * to "en".
 */
package level.game.feature_create_playlist.presentation

import level.game.level_core.data.LanguageResponse
import level.game.level_core.data.SearchResponse
import level.game.level_core.data.responses.PlaylistObject
import level.game.level_core.domain.ActivityResponse

data class CreatePlaylistState(
    val selectedActivities: Map<Int, Boolean> = emptyMap(),
    val playlistData: List<ActivityResponse> = emptyList(),
    val isSearching: Boolean = false,
    val searchResults: Set<SearchResponse> = emptySet(),
    val tempSearchQuery: String = "",
    val distinctLanguages: List<LanguageResponse?> = emptyList(),
    val selectedLanguageId: String = "en",
    val seeAllList: Map<String, List<ActivityResponse>> = emptyMap(),
    val isSearchMode: Boolean = false,
    val activityCount: Int = 0,
    val selectedPlaylistId: String = "",
    val selectedActivityType: String = "",
    val sleepPlaylists: List<PlaylistObject> = emptyList(),
    val musicPlaylists: List<PlaylistObject> = emptyList(),
    /** Activities that can be added, by section/category name, in the order the server sends them. */
    val categories: Map<String, List<ActivityResponse>> = emptyMap()
)
