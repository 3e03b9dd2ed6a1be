package level.game.feature_music.presentation

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
 * Holds the music screen state in screenState and turns MusicScreenEvents into repository calls
 * and state updates. Most events run in viewModelScope, so their work ends when the ViewModel is
 * cleared.
 */
class MusicViewModel(
   private val musicRepo: MusicRepo,
   private val jwtBuilder: JwtBuilder,
   private val activityFavoriteUseCase: ActivityFavoriteUseCase,
   private val downloadHelper: DownloadHelper,
   favoriteUseCase: ActivityFavoriteUseCase,
   private val activityDataRepository: ActivityDataRepository,
   private val urlShareHelper: UrlShareHelper,
   private val dataPreferencesManager: DataPreferencesManager,
   val userDataRepository: UserDataRepository,
   val dominantColorUseCase: DominantColorUseCase,
    val eventHelper: EventHelper, levelContext: LevelContext, val mediaRepo: MediaRepo
) : ViewModel() {

    val currentActivity = MutableStateFlow(
        ActivityResponse()
    )
    val screenState = MutableStateFlow(MusicScreenState())
    val screenStateFlow: StateFlow<MusicScreenState> = screenState.asStateFlow()
    val activityIds = mutableSetOf<String>()
    val activityCache = mutableMapOf<String, Any>()
    private val stateMap = SnapshotStateMap<String, Any>()
    init {
        // "New" is the category shown until a track with an id is chosen.
        screenState.update { it.copy(categoryName = "New") }
    }

    private suspend fun getActivitiesForCategory(category: String): CategoryItems? {
        // The category and the activity type are sent as JWT claims, not as plain parameters.
        return musicRepo.getCategoryDetails(
            jwtBuilder.createJwt(
                mapOf(
                    "category" to category,
                    "activity_type" to 3
                )
            )
        ).let {
            when (it.status) {
                // Any non-success status yields null. GetActivitiesFromCategory stores this as is,
                // which clears items shown before.
                Status.SUCCESS -> it.data
                else -> null
            }
        }
    }

    private suspend fun previouslyPlayed() {
        val resp = musicRepo.getPreviouslyPlayed(
            jwtBuilder.createJwt(mapOf("activity_type" to 3))
        )
        when (resp.status) {
            Status.SUCCESS -> {
                screenState.update {
                    val previouslyPlayed = resp.data?.activities ?: emptyList()
                    // On failure the earlier list is kept.
                    it.copy(
                        previouslyPlayed = previouslyPlayed
                    )
                }
            }

            else -> Unit
        }
    }

    private suspend fun searchMusic(query: String) {
        screenState.update {  it.copy(isLoading = true) }

        val resp = musicRepo.getSearchedData(
            jwtBuilder.createJwt(emptyMap()),
            query,
            "3"
        )
        when (resp.status) {
            Status.SUCCESS -> {
                screenState.update {
                    // Results come grouped by section and are flattened into one list. Null data
                    // gives an empty list.
                    val musicData = resp.data?.flatMap { response -> response.data } ?: emptyList()
                    it.copy(
                        isLoading = false,
                        searchedMusicList = musicData
                    )
                }
            }

            else ->  screenState.update { it.copy(isLoading = false) }
        }
    }

    private fun updateCurrentPlayingMusicState(activity: ActivityResponse) {

        // This runs in its own coroutine. When called from StartPlaying, the repository update has
        // already finished.
        viewModelScope.launch {
            screenState.update {
                it.copy(currentPlayingMusic = activity)
            }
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
                // The colour is taken only for a non-empty list, so an empty result keeps the
                // earlier dominantColor. A null thumbnail is passed as "".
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

    fun onEvent(event: MusicScreenEvents) {
        when (event) {
            // Loads custom playlists and recently played music
            is MusicScreenEvents.LoadMusicList -> {
                viewModelScope.launch {
                    // These run one after the other, so previously played items load only after
                    // the playlist request returns.
                    loadCustomPlaylists()
                    previouslyPlayed()
                }

            }

            is MusicScreenEvents.PlaylistIntroDone -> {
                viewModelScope.launch {
                    // The selection and loading flags are reset before the reload, so they change
                    // even if the request fails.
                    screenState.update {
                        it.copy(
                            addToPlaylists = listOf(),
                            isPlaylistUnderCreation = false,
                            categoriesLoading = false,
                        )
                    }
                    loadCustomPlaylists()
                }
            }

            is MusicScreenEvents.AddToPlaylist -> {
                // Selecting a playlist twice toggles it. A playlist already chosen is removed,
                // with every equal entry filtered out, and a new one is put at the front of the
                // list.
                val playlists: List<PlaylistObject> = if (screenState.value.addToPlaylists.contains(event.playlist))
                    screenState.value.addToPlaylists.filter { it != event.playlist }
                else
                    listOf(event.playlist) + screenState.value.addToPlaylists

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
                    val categoryItems = getActivitiesForCategory(event.category)
                    screenState.update { it.copy(categoryItems = categoryItems) }
                }

            }

            is MusicScreenEvents.OnSearchTextChanged -> {
                viewModelScope.launch {
                    // The query is read from searchedText in the state, not from the event, so the
                    // text must already be stored there. Each change starts a new search without
                    // cancelling earlier ones, so the last response to arrive wins.
                    searchMusic(query = screenState.value.searchedText)
                }
            }

            is MusicScreenEvents.OnMusicCategoryChanged -> {
                viewModelScope.launch {
                    screenState.update {
                        it.copy(
                            isAutoScroll = event.isAutoScroll
                        )
                    }

                    activityDataRepository.updateCurrentActivity(event.activityResponse)

                    // The category fields are applied 100 ms after isAutoScroll and the repository
                    // update, so observers see isAutoScroll change first.
                    delay(100)
                    screenState.update {
                        // A null or empty id resets the category to "New", the same default that
                        // init sets.
                        if (event.activityResponse.id.isNullOrEmpty()) {
                            it.copy(categoryName = "New")
                        } else
                            it.copy(
                                artist = event.activityResponse.category?.name,
                                categoryName = event.activityResponse.category?.name,
                                musicName = event.activityResponse.name
                            )
                    }

                }
            }

            is MusicScreenEvents.UpdateCurrentPlayingMusic -> {
                viewModelScope.launch {
                    screenState.update {
                        it.copy(currentPlayingMusic = event.musicInfo)
                    }
                }

            }

            is MusicScreenEvents.StartPlaying -> {
                viewModelScope.launch {
                    // The repository is updated before the screen's current track, so the state
                    // never shows a track the repository has not received.
                    activityDataRepository.updateCurrentActivity(event.activityResponse)
                    updateCurrentPlayingMusicState(event.activityResponse)
                }
            }

            is MusicScreenEvents.SaveToPlaylists -> {
                viewModelScope.launch {
                    // The selection is cleared only after the reload has finished, so it stays
                    // visible while the request is in flight.
                    loadCustomPlaylists()
                    screenState.update { it.copy(addToPlaylists = listOf()) }
                }
            }

            is MusicScreenEvents.UpdateLastPlayedActivity -> {
                viewModelScope.launch {
                    activityDataRepository.updateLastPlayedActivity(event.activityId)
                }
            }

            is MusicScreenEvents.StartPlayingFromCategories -> {
                viewModelScope.launch {
                    activityDataRepository.updateCurrentActivity(event.activityResponse)
                    updateCurrentPlayingMusicState(event.activityResponse)
                }
            }

            is MusicScreenEvents.OnDownloadMusic -> {
                viewModelScope.launch {
                    // downloadMeta is set before the download starts, so the screen has it while
                    // downloadActivity runs.
                    screenState.update {
                        it.copy(
                            downloadMeta = event.downloadMeta
                        )
                    }
                    downloadHelper.downloadActivity(event.musicInfo)
                }
            }

            is MusicScreenEvents.OnDeleteCLicked -> {
                viewModelScope.launch {
                    // The stored copy is looked up by id in categoryWiseMusic, not taken from the
                    // event. Nothing is deleted if it is absent or has no local audio URL.
                    val musicInfo = screenState.value.categoryWiseMusic.find {
                        it.id == event.musicInfo.id
                    }
                    musicInfo.let {
                        if (musicInfo?.audio_url_local?.isNotEmpty() == true) {
                            downloadHelper.deleteFileAndUpdatePreferences(
                                audioStatusKey = musicInfo.audioStatusKey ?: "",
                                audioUrl = musicInfo.audio_url_local ?: "",
                                spiritualActivityStatus = musicInfo.spiritualActivityStatus
                            )
                        }
                    }

                }
            }

            is MusicScreenEvents.StartDownloadImmediately -> {
                viewModelScope.launch {
                    downloadHelper.downloadActivity(event.musicInfo)
                }
            }

            is MusicScreenEvents.CheckIfActivityIsFavorite -> {
                viewModelScope.launch {
                }


            }

            is MusicScreenEvents.OnFavoriteToggle -> {
                viewModelScope.launch {
                    event.activityId.let {
                        activityFavoriteUseCase.toggleFavorite(
                            id = it,
                            isFavorite = event.isFavorite
                        )
                    }

                }
            }

            is MusicScreenEvents.HideBottomPLayer -> {
                viewModelScope.launch {
                    screenState
                        .update {
                            it.copy(musicCategoryState = MusicCategoryState.NONE)
                        }
                }

            }

            is MusicScreenEvents.ShareMusic -> {
                viewModelScope.launch {
                    urlShareHelper.shareActivity(event.activityResponse)
                }
            }


            is MusicScreenEvents.CheckFavourite -> {
                viewModelScope.launch {
                    // Favourite status is checked only while something is playing. Otherwise
                    // isFavorite keeps its last value.
                    if (screenState.value.currentPlayingMusic != null) {
                        val isFavorite = activityFavoriteUseCase.isFavorite(event.musicId)
                        screenState.update { it.copy(isFavorite = isFavorite) }
                    }


                }
            }

            is MusicScreenEvents.SetPlayerImFrom -> {
                screenState.update {
                    it.copy(
                        imFrom = event.imFrom,
                    )
                }
            }

            is MusicScreenEvents.SetJourneyParams -> {
                screenState.update {
                    it.copy(
                        journeyId = event.journeyId,
                        currentJourney = event.journeyId,
                        stageId = event.stageId,
                        subGoal = event.subGoal,
                        subGoalName = event.subGoalName,
                        isJourneyCompletedCall = event.isJourneyCompletedCall
                    )
                }
            }

            is MusicScreenEvents.OnMusicCompleted -> {
                viewModelScope.launch {
                    // if this section's content(md/file) has completed
                    if (event.musicResponse.playbackIndex + 1 >= (event.musicResponse.fileSectionDetailPair?.second?.size
                            ?: -1)
                    ) {
                        screenState.update { it.copy(isJourneyCompletedCall = true) }
                    }
                }
            }
        }
    }
}
