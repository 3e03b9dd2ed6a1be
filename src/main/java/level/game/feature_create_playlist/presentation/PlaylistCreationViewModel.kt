/*
 * Holds the playlist editor's state in one StateFlow and applies each CreatePlaylistEvents value
 * to it. Loading fills a private category map and copies it into the state. Selection events build
 * a new id map and hand it to savePlaylist, which waits on a Mutex, sends the full id list to the
 * create or update call, and commits the selection only when the call succeeds. Search, language,
 * see-all and reset events mostly rewrite state directly; search also makes one call. ResetState
 * clears both the map and the state, so nothing from an earlier playlist remains.
 */
package level.game.feature_create_playlist.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import level.game.feature_create_playlist.use_cases.CreatePlaylistsDataUseCase
import level.game.level_core.domain.ActivityResponse

/**
 * Builds and alters a user playlist: loads the activities that can be added (grouped by category),
 * keeps which of them are in the playlist, searches, and saves each change through the playlist
 * endpoint. Activity types: "3" music, "5" sleep.
 */
class PlaylistCreationViewModel(
    private val createPlaylistsDataUseCase: CreatePlaylistsDataUseCase,
) : ViewModel() {

    private val state = MutableStateFlow(CreatePlaylistState())
    val uiState: StateFlow<CreatePlaylistState> = state.asStateFlow()

    /**
     * Search text is kept apart from the state so OnSearch reads the latest typed text. The state
     * mirrors it as tempSearchQuery.
     */
    private val query = MutableStateFlow("")
    val searchQuery: StateFlow<String> = query.asStateFlow()

    /** Activities of each category (page section or category card) of the loaded playlist data. */
    private val categories = LinkedHashMap<String, List<ActivityResponse>>()

    /** Runs playlist saves one after another, each on top of the selection the previous one left. */
    private val saveMutex = Mutex()

    /**
     * LoadData, OnSearch, LoadPlaylist and the two selection events start coroutines. The other
     * events change state at once.
     */
    fun onEvent(event: CreatePlaylistEvents) {
        when (event) {
            is CreatePlaylistEvents.LoadData -> loadData(event.activityType, event.playlistId)

            is CreatePlaylistEvents.AlterPlaylist -> {
                // An absent or false entry counts as not selected, so the tap adds the activity. A
                // true entry makes the tap a removal.
                val isSelected = state.value.selectedActivities[event.selectedActivity] == true
                val selected = state.value.selectedActivities.toMutableMap()
                // For example, with selection {4, 9}, tapping 9 gives {4} and tapping 12 gives {4,
                // 9, 12}.
                if (isSelected) selected.remove(event.selectedActivity) else selected[event.selectedActivity] = true
                savePlaylist(
                    selected, event.activityType, event.playlistId, event.playlistName,
                    onSaved = { if (!isSelected) event.showSnackbar() },
                    onError = event.showErrorSnackbar,
                )
            }

            is CreatePlaylistEvents.ToggleAllActivities -> {
                // These are the activities hidden by the screen's language filter; they keep their
                // current state.
                val filteredOut = event.activitiesToFilterOut.map { it.id }.toSet()
                // From a category header, the list comes from the loaded categories; otherwise it
                // comes from seeAllList. An unknown category gives an empty list, so the save
                // resends the current selection unchanged.
                val activities = (if (event.isFromCategory) categories[event.category]
                else state.value.seeAllList[event.category]).orEmpty().filter { it.id !in filteredOut }
                val selected = state.value.selectedActivities.toMutableMap()
                activities.forEach {
                    // Deselecting removes the key rather than storing false.
                    if (event.isSelected) selected[it.id] = true else selected.remove(it.id)
                }
                savePlaylist(
                    selected, event.activityType, event.playlistId, event.playlistName,
                    onSaved = { if (event.isSelected) event.showSnackbar() },
                    onError = event.showErrorSnackbar,
                )
            }

            is CreatePlaylistEvents.OnSearchQueryChanged -> {
                query.value = event.query
                state.update { it.copy(tempSearchQuery = event.query) }
            }

            is CreatePlaylistEvents.OnSearch -> {
                val text = query.value
                // A blank query is ignored, and search mode is not entered.
                if (text.isBlank()) return
                // Both flags are set before the call, so the screen switches to the spinner at
                // once.
                state.update { it.copy(isSearching = true, isSearchMode = true) }
                viewModelScope.launch {
                    val results = createPlaylistsDataUseCase.onSearch(text, event.activityType)
                    // isSearching goes back to false only when the call returns.
                    state.update { it.copy(isSearching = false, searchResults = results.toSet()) }
                }
            }

            is CreatePlaylistEvents.OnLanguageChanged ->
                state.update { it.copy(selectedLanguageId = event.languageId) }

            is CreatePlaylistEvents.OnSeeAllClicked ->
                state.update { it.copy(seeAllList = mapOf(event.category to categories[event.category].orEmpty())) }

            // Clears the private map, the query and the state, so the next LoadData starts from
            // nothing.
            CreatePlaylistEvents.ResetState -> {
                categories.clear()
                query.value = ""
                state.value = CreatePlaylistState()
            }

            CreatePlaylistEvents.LoadPlaylist -> viewModelScope.launch {
                // The sleep list ("5") and the music list ("3") load one after the other. A null
                // result becomes an empty list.
                val sleep = createPlaylistsDataUseCase.getAllPlaylists("5").orEmpty()
                val music = createPlaylistsDataUseCase.getAllPlaylists("3").orEmpty()
                state.update { it.copy(sleepPlaylists = sleep, musicPlaylists = music) }
            }

            // Leaves search mode and clears the query in both places, together with the results.
            CreatePlaylistEvents.DisableSearchMode -> {
                query.value = ""
                state.update {
                    it.copy(isSearchMode = false, isSearching = false, searchResults = emptySet(), tempSearchQuery = "")
                }
            }
        }
    }

    /** Activities to choose from, the playlist's current activities and their languages. */
    private fun loadData(activityType: String, playlistId: String) {
        // The type and id are stored before loading, so savePlaylist can fall back to this id even
        // while the data is still loading.
        state.update { it.copy(selectedActivityType = activityType, selectedPlaylistId = playlistId) }
        viewModelScope.launch {
            val pages = createPlaylistsDataUseCase.getPlaylistData(activityType)
            // Cleared inside the coroutine, so a second load replaces the first one's categories
            // rather than adding to them.
            categories.clear()
            // Each page holds sections. A section with its own list becomes a category under its
            // name, and each category card inside it becomes one too. A repeated name keeps the
            // last list it was given.
            pages.flatten().forEach { section ->
                if (section.list.isNotEmpty()) categories[section.name] = section.list
                section.category.forEach { categories[it.name] = it.category }
            }
            // An activity listed in several categories appears only once in the flat list.
            val activities = categories.values.flatten().distinctBy { it.id }
            // An empty id means a new playlist, which has no activities yet, so nothing is
            // fetched.
            val current = if (playlistId.isNotEmpty()) {
                createPlaylistsDataUseCase.getUserPlaylistData(playlistId, activityType)?.playlist.orEmpty()
            } else emptyList()
            val languages = createPlaylistsDataUseCase.getDistinctLanguages(ArrayList(activities))
            // The categories are copied, so clearing the private map later leaves the state's map
            // intact. Every current activity starts selected, and the count is the size of the
            // returned list.
            state.update {
                it.copy(
                    playlistData = activities,
                    categories = LinkedHashMap(categories),
                    selectedActivities = current.associate { activity -> activity.id to true },
                    activityCount = current.size,
                    distinctLanguages = languages,
                )
            }
        }
    }

    /**
     * Saves the chosen activities: a new playlist is created when there is no playlist id yet, an
     * existing one is updated. The selection is kept only when the save succeeds.
     */
    private fun savePlaylist(
        selected: Map<Int, Boolean>,
        activityType: String,
        playlistId: String,
        playlistName: String,
        onSaved: () -> Unit,
        onError: (String) -> Unit,
    ) {
        // The selection as it stood when the event was built. The event's change is the difference
        // between this and selected.
        val base = state.value.selectedActivities
        viewModelScope.launch {
            // The lock makes saves run in order. A save that starts while another is in flight
            // therefore sees that one's committed selection and playlist id.
            saveMutex.withLock {
                // Starts from the latest committed selection. For example, with base {1, 2} and
                // selected {1, 2, 3}, suppose an earlier save meanwhile removed 2, so the state
                // now holds {1}. Then merged becomes {1, 3}, keeping both changes.
                val merged = state.value.selectedActivities.filterValues { it }.toMutableMap()
                // Drops the ids this event deselected.
                base.keys.filter { selected[it] != true }.forEach { merged.remove(it) }
                // Adds the ids this event selected.
                selected.filterValues { it }.keys.filter { base[it] != true }.forEach { merged[it] = true }
                val ids = merged.keys.toList()
                // Once the first create has stored the new id in state, later saves with an empty
                // playlistId update that playlist instead of creating another.
                val id = playlistId.ifEmpty { state.value.selectedPlaylistId }
                val response = if (id.isEmpty()) {
                    createPlaylistsDataUseCase.createPlaylist(activityType, ids, playlistName)
                } else {
                    createPlaylistsDataUseCase.updatePlaylist(activityType, id, playlistName, ids, false)
                }
                // On failure the state is left as it was, so the rows keep the selection from
                // before the tap. withLock still releases the lock on this early return.
                if (response == null) {
                    onError("Could not update $playlistName")
                    return@launch
                }
                state.update {
                    it.copy(
                        selectedActivities = merged,
                        activityCount = ids.size,
                        selectedPlaylistId = id.ifEmpty { response.playlistId.toString() },
                    )
                }
                // Runs after the state update, while the lock is still held.
                onSaved()
            }
        }
    }
}
