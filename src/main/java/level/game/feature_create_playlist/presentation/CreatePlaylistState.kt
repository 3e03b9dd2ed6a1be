package level.game.feature_create_playlist.presentation

/**
 * Immutable, so change it with copy. searchResults is a Set, so equal search items appear only
 * once.
 */
data class CreatePlaylistState(
    val selectedActivities: Map<Int, Boolean> = emptyMap(),
    val playlistData: List<Activity> = emptyList(),
    val isSearching: Boolean = false,
    val searchResults: Set<SearchResultItem> = emptySet(),
    val tempSearchQuery: String = "",
    val distinctLanguages: List<Language?> = emptyList(),
    val selectedLanguageId: String = "en",
    val seeAllList: Map<String, List<Activity>> = emptyMap(),
    val isSearchMode: Boolean = false,
    val activityCount: Int = 0,
    val selectedPlaylistId: String = "",
    val selectedActivityType: String = "",
    val sleepPlaylists: List<Playlist> = emptyList(),
    val musicPlaylists: List<Playlist> = emptyList()
)
