/*
 * Holds the music screen's state in one MutableStateFlow and turns screen events into changes of
 * that state. onEvent is the single entry point. Some events edit the state at once, such as
 * playlist selection, player origin and journey parameters. Others launch a coroutine in
 * viewModelScope that calls the repository helpers below. Most repository calls are authorized by
 * a JWT built from a small claim map carrying activity_type 3, and only a SUCCESS status writes
 * their results into the state. Every write goes through update, so coroutines running side by
 * side each apply their change to the latest state.
 */
package level.game.feature_music.presentation

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_media_player.common.MediaRepo
import level.game.feature_music.domain.MusicRepo
import level.game.level_core.components.LevelContext
import level.game.level_core.data.ActivityDataRepository
import level.game.level_core.data.CategoryItems
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.DownloadHelper
import level.game.level_core.data.EventHelper
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.UserDataRepository
import level.game.level_core.data.responses.PlaylistObject
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.UrlShareHelper
import level.game.level_core.networking.Status
import level.game.level_core.use_cases.ActivityFavoriteUseCase
import level.game.level_core.use_cases.DominantColorUseCase

/**
 * Dependencies marked val or internal val stay reachable as properties; favoriteUseCase and
 * levelContext are plain constructor parameters, so nothing after construction can read them.
 */
class MusicViewModel(
   internal val musicRepo: MusicRepo,
   internal val jwtBuilder: JwtBuilder,
   internal val activityFavoriteUseCase: ActivityFavoriteUseCase,
   internal val downloadHelper: DownloadHelper,
   favoriteUseCase: ActivityFavoriteUseCase,
   internal val activityDataRepository: ActivityDataRepository,
   internal val urlShareHelper: UrlShareHelper,
   internal val dataPreferencesManager: DataPreferencesManager,
   val userDataRepository: UserDataRepository,
   val dominantColorUseCase: DominantColorUseCase,
    val eventHelper: EventHelper, levelContext: LevelContext, val mediaRepo: MediaRepo
) : ViewModel() {

    /**
     * Starts as a default ActivityResponse(); it is a public MutableStateFlow, so any holder of
     * the view model can replace it.
     */
    val currentActivity = MutableStateFlow(
        ActivityResponse()
    )
    /**
     * screenState is the only writable source of screen state; screenStateFlow exposes the same
     * values read-only for collectors.
     */
    val screenState = MutableStateFlow(MusicScreenState())
    val screenStateFlow: StateFlow<MusicScreenState> = screenState.asStateFlow()
    val activityIds = mutableListOf<ActivityResponse>()
    val activityCache = mutableMapOf<String, Any>()
    /**
     * A Compose SnapshotStateMap, so composables that read an entry recompose when it changes;
     * keys are Int and values are untyped.
     */
    internal val stateMap = SnapshotStateMap<Int, Any>()
    init {
        // Runs before any event, so the first search or category request after construction starts
        // from "New".
        screenState.update { it.copy(selectedCategory = "New") }
    }

    /**
     * Returns the data only on SUCCESS and null for any other status, so a failed request and a
     * SUCCESS with null data look the same to callers.
     */
    internal suspend fun getActivitiesForCategory(category: String): CategoryItems? {
        return musicRepo.getCategoryDetails(
            jwtBuilder.createJwt(
                mapOf(
                    "category" to category,
                    "activity_type" to 3
                )
            )
        ).let {
            when (it.status) {
                Status.SUCCESS -> it.data
                else -> null
            }
        }
    }

    internal suspend fun previouslyPlayed() {
        val resp = musicRepo.getPreviouslyPlayed(
            jwtBuilder.createJwt(mapOf("activity_type" to 3))
        )
        when (resp.status) {
            Status.SUCCESS -> {
                screenState.update {
                    // Null data or null activities on SUCCESS gives an empty list, which still
                    // replaces the earlier list; any other status keeps the old list.
                    val previouslyPlayed = resp.data?.activities ?: emptyList()
                    it.copy(
                        previousActivities = previouslyPlayed
                    )
                }
            }

            else -> Unit
        }
    }

    internal suspend fun searchMusic(query: String) {
        // isLoading is set before the request, and both branches below clear it, so the spinner
        // never stays on after a response.
        screenState.update {  it.copy(isLoading = true) }

        val resp = musicRepo.getSearchedData(
            jwtBuilder.createJwt(emptyMap()),
            query,
            "3"
        )
        when (resp.status) {
            Status.SUCCESS -> {
                screenState.update {
                    // Each response contributes its own list; for example, two responses holding 3
                    // and 2 items give 5 activities, kept in response order.
                    val musicData = resp.data?.flatMap { response -> response.data } ?: emptyList()
                    it.copy(
                        isLoading = false,
                        activities = musicData
                    )
                }
            }

            else ->  screenState.update { it.copy(isLoading = false) }
        }
    }

    suspend fun loadCustomPlaylists() {
        val resp = musicRepo.getAllCustomPlaylists(
            jwtBuilder.createJwt(mapOf("activity_type" to 3))
        )
        when (resp.status) {
            Status.SUCCESS -> {
                screenState.update {
                    it.copy(
                        customPlaylists = resp.data ?: emptyList()
                    )
                }
                // Checked after the update, so it sees the list just stored; dominantColor only
                // changes inside onSuccess, and otherwise the previous color stays.
                if (screenState.value.customPlaylists.isNotEmpty()) {
                    // Tint the screen with the dominant color of the first playlist's thumbnail
                    val thumbnail = screenState.value.customPlaylists.getOrNull(0)?.thumbnail ?: ""
                    dominantColorUseCase(
                        url = thumbnail,
                        onSuccess = { color ->
                            screenState.update { it.copy(dominantColor = color) }
                        }
                    )
                }
            }

            else -> Unit
        }
    }

    /**
     * Branches that do not launch update the state synchronously on the caller's thread; launched
     * ones finish later and in no fixed order relative to each other.
     */
    fun onEvent(event: MusicScreenEvents) {
        when (event) {
            // Loads custom playlists and recently played music
            is MusicScreenEvents.LoadMusicList -> {
                // The playlist intro shows until it has been marked done once.
                screenState.update { it.copy(showPlaylistIntro = !dataPreferencesManager.musicPlaylistIntro) }
                // Highlight, playlists, categories, the "New" music and previously played load side by side.
                viewModelScope.launch(block = OnEventLaunchScope(this, null) as suspend CoroutineScope.() -> Unit)

            }

            is MusicScreenEvents.PlaylistIntroDone -> {
                // onEvent2 completes before the selection and bottom sheet are cleared, and the
                // playlists are reloaded only after that.
                viewModelScope.launch {
                    onEvent2()
                    screenState.update {
                        it.copy(
                            addToPlaylists = listOf(),
                            playlistBottomSheet = false,
                            isLoading = false,
                        )
                    }
                    loadCustomPlaylists()
                }
            }

            is MusicScreenEvents.AddToPlaylist -> {
                // Toggles the playlist by equality. With [A] selected, an event for B gives [B,
                // A], since new picks go to the front; a second event for A then gives [B].
                val playlists: List<PlaylistObject> = if (screenState.value.addToPlaylists.contains(event.playlists))
                    screenState.value.addToPlaylists.filter { it != event.playlists }
                else
                    listOf(event.playlists) + screenState.value.addToPlaylists

                screenState.update {
                    it.copy(
                        addToPlaylists = playlists
                    )
                }
            }


            is MusicScreenEvents.ResetPlaylist -> {
                screenState.update { it.copy(addToPlaylists = listOf()) }
            }

            is MusicScreenEvents.GetActivitiesFromCategory -> {
                viewModelScope.launch {
                    // A failed request yields null, which clears categoryActivities instead of
                    // keeping the previous category's items.
                    val categoryItems = getActivitiesForCategory(event.category)
                    screenState.update { it.copy(categoryActivities = categoryItems?.data) }
                }

            }

            is MusicScreenEvents.OnSearchTextChanged -> {
                viewModelScope.launch {
                    // The query is read from selectedCategory in the state, not from the event,
                    // so the text must already be stored there. Each change starts a new search
                    // without cancelling earlier ones, so the last response to arrive wins.
                    searchMusic(query = screenState.value.selectedCategory)
                }
            }

            is MusicScreenEvents.OnMusicCategoryChanged -> {
                viewModelScope.launch { onEvent7(event) }
            }

            is MusicScreenEvents.UpdateCurrentPlayingMusic -> {
                viewModelScope.launch { onEvent8(event) }
            }

            is MusicScreenEvents.StartPlaying -> {
                viewModelScope.launch { startPlaying(event) }
            }

            is MusicScreenEvents.SaveToPlaylists -> {
                // Saving finishes first and the playlists are reloaded next; the selection is
                // cleared only after both have finished.
                viewModelScope.launch {
                    onEvent10()
                    loadCustomPlaylists()
                    screenState.update { it.copy(addToPlaylists = listOf()) }
                }
            }

            is MusicScreenEvents.UpdateLastPlayedActivity -> {
                viewModelScope.launch { onEvent11(event) }
            }

            is MusicScreenEvents.StartPlayingFromCategories -> {
                viewModelScope.launch { onEvent12(event) }
            }

            is MusicScreenEvents.OnDownloadMusic -> {
                viewModelScope.launch { onEvent13(event) }
            }

            is MusicScreenEvents.OnDeleteCLicked -> {
                viewModelScope.launch { onEvent14(event) }
            }

            is MusicScreenEvents.StartDownloadImmediately -> {
                viewModelScope.launch { onEvent15(event) }
            }

            is MusicScreenEvents.CheckIfActivityIsFavorite -> {
                viewModelScope.launch {
                }


            }

            is MusicScreenEvents.OnFavoriteToggle -> {
                viewModelScope.launch { onEvent17(event) }
            }

            is MusicScreenEvents.HideBottomPLayer -> {
                viewModelScope.launch {
                    // No branch of onEvent sets isBottomPlayerHidden back to false directly.
                    screenState
                        .update {
                            it.copy(isBottomPlayerHidden = true)
                        }
                }

            }

            is MusicScreenEvents.ShareMusic -> {
                viewModelScope.launch { onEvent19(event) }
            }


            is MusicScreenEvents.CheckFavourite -> {
                viewModelScope.launch { onEvent20(event) }
            }

            is MusicScreenEvents.SetPlayerImFrom -> {
                // Applied synchronously, so a StartPlaying event sent right after this one already
                // sees the new playerImFrom.
                screenState.update {
                    it.copy(
                        playerImFrom = event.imFrom,
                    )
                }
            }

            is MusicScreenEvents.SetJourneyParams -> {
                // All six journey fields are replaced together, so values from an earlier journey
                // never mix with the new ones.
                screenState.update {
                    it.copy(
                        journeyId = event.journeyId,
                        journeyName = event.journeyName,
                        stageId = event.stageId,
                        subGoal = event.subGoal,
                        subGoalName = event.subGoalName,
                        isJourneyCompletedCall = event.isJourneyCompletedCall
                    )
                }
            }

            is MusicScreenEvents.OnMusicCompleted -> {
                // Handled in its own coroutine like the other playback events, so completion work
                // does not block onEvent's caller.
                viewModelScope.launch { onEvent23(event) }
            }
        }
    }
}
