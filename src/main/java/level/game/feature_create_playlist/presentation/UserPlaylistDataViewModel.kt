/*
 * Holds the state behind a screen that shows and edits one user playlist: it loads the playlist
 * through CreatePlaylistsDataUseCase and keeps that result in playlistData as the original. A
 * separate SnapshotStateList copy in alteredPlaylist takes reorders, and removed ids collect in
 * removedActivities. After each name change, reorder, removal or undo, PlaylistAlterationUseCase
 * compares these against the original to set hasPlaylistChanged, and SavePlaylist sends the
 * altered ids minus the removed ones. Favourite toggles are written to screen state first and
 * cached per id, so later selections can skip the remote check. GetUserPlaylistData must run
 * before any edit, or comparisons use an empty placeholder playlist.
 */
package level.game.feature_create_playlist.presentation

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import level.game.feature_create_playlist.dto.UserPlaylistData
import level.game.feature_create_playlist.use_cases.CreatePlaylistsDataUseCase
import level.game.feature_create_playlist.use_cases.PlaylistAlterationUseCase
import level.game.level_core.data.EventHelper
import level.game.level_core.data.UserDataRepository
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.User
import level.game.level_core.extensions.UrlShareHelper
import level.game.level_core.extensions.move
import level.game.level_core.use_cases.ActivityFavoriteUseCase

/**
 * Receives every screen event through onEvent and publishes the result through screenStateFlow and
 * favouriteLoading. Most branches do their work in viewModelScope coroutines, so it ends when the
 * ViewModel is cleared.
 */
class UserPlaylistDataViewModel(
    private val createPlaylistsDataUseCase: CreatePlaylistsDataUseCase,
    private val playlistAlterationUseCase: PlaylistAlterationUseCase,
    private val activityFavoriteUseCase: ActivityFavoriteUseCase,
    private val urlShareHelper: UrlShareHelper,
    private val userDataRepository: UserDataRepository,
    private val eventHelper: EventHelper,

    ) :
    ViewModel() {

    /**
     * Maps a series id, when the activity's seriesId is positive, or else the activity id, to the
     * favourite value set by the last toggle. UpdateSelectedActivity reads this before asking the
     * use case. Nothing here clears it, including ResetData, so cached values last as long as the
     * ViewModel.
     */
    private val favouriteStates = mutableMapOf<String, Boolean>()

    /**
     * Starts as a default User and is replaced by the first value the repository emits.
     * ShareMeditation reads referal_code from here, so a share sent before that value arrives
     * passes an empty code.
     */
    private val userState = MutableStateFlow(User())

    init {
        // Takes only the first emission, so later changes to the stored user data are not
        // reflected here.
        viewModelScope.launch {
            userState.update {
                userDataRepository.data.first()
            }
        }
    }

    /**
     * Serves as the loading flag during both the playlist fetch and the save, not only for
     * favourites.
     */
    private val favouriteFlag = MutableStateFlow(false)

    /**
     * The upstream stays active for 15 seconds after the last collector leaves, so a short
     * interruption such as a configuration change does not restart it. The value is false until
     * the first collection.
     */
    val favouriteLoading: StateFlow<Boolean> = favouriteFlag.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(15000L),
        false
    )
    /**
     * The screen starts with no playlist or selection, zero totals, and empty text and lists.
     */
    private val screenState = MutableStateFlow(
        UserPlaylistScreenState(null, null, 0, 0, "", emptyList(), false, "", SnapshotStateList(), null)
    )
    val screenStateFlow = screenState.asStateFlow()

    /**
     * ResetData and the first half of ToggleDisplayingCardFavourite change state at once. Every
     * other branch with work launches a coroutine, so its update lands later.
     */
    fun onEvent(event: UserPlaylistScreenEvent) {
        when (event) {


            is UserPlaylistScreenEvent.ShareMeditation -> {
                // A missing activityType is sent as 2, and a missing category, name or referral
                // code is sent as an empty string.
                viewModelScope.launch {
                    val activity = event.activity
                    urlShareHelper.shareActivityLink(
                        activity.activityType ?: 2,
                        activity.category ?: "",
                        activity.id.toString(),
                        false,
                        activity.name ?: "",
                        userState.value.referal_code ?: ""
                    )
                }
            }

            is UserPlaylistScreenEvent.ShareSeriesMeditation -> {

            }

            is UserPlaylistScreenEvent.ToggleDisplayingCardFavourite -> {
                // Logs the click and flips isFavorite on the selected activity in screen state
                // before any remote call. With no selected activity the copy stays null and the
                // launched block does nothing, yet the event is still logged and each map value
                // becomes the text "null".
                if (screenState.value.selectedActivity?.isFavorite == true) {
                    eventHelper.buttonClickedEvent(
                        "Remove Favorite",
                        "Activity Options Bottom Sheet",
                        "User Playlist Screen",
                        mapOf(
                            "id" to screenState.value.selectedActivity?.id.toString(),
                            "name" to screenState.value.selectedActivity?.name.toString(),
                            "category" to screenState.value.selectedActivity?.category.toString(),
                            "technique" to screenState.value.selectedActivity?.techniqueName.toString()
                        )
                    )
                    screenState.update {
                        it.copy(selectedActivity = it.selectedActivity?.copy(isFavorite = false))
                    }
                } else {
                    eventHelper.buttonClickedEvent(
                        "Add Favorite",
                        "Activity Options Bottom Sheet",
                        "User Playlist Screen",
                        mapOf(
                            "id" to screenState.value.selectedActivity?.id.toString(),
                            "name" to screenState.value.selectedActivity?.name.toString(),
                            "category" to screenState.value.selectedActivity?.category.toString(),
                            "technique" to screenState.value.selectedActivity?.techniqueName.toString()
                        )
                    )
                    screenState.update {
                        it.copy(selectedActivity = it.selectedActivity?.copy(isFavorite = true))
                    }
                }
                // Runs after the flip, so the cache and the use case both see the new value. An
                // activity with a positive seriesId is sent with an empty activity id and its
                // series id, and any other activity is sent with its id and an empty series id.
                viewModelScope.launch {
                    screenState.value.selectedActivity?.let { activity ->
                        if (activity.seriesId ?: 0 > 0) {
                            // Keys by series id, matching the key UpdateSelectedActivity builds
                            // for the same activity.
                            favouriteStates[activity.seriesId.toString()] = activity.isFavorite
                            activityFavoriteUseCase.addOrRemoveActivityFromFavorites(
                                "",
                                activity.activityType.toString(),
                                activity.seriesId.toString(),
                                activity.name ?: ""
                            )
                        } else {
                            favouriteStates[activity.id.toString()] = activity.isFavorite
                            activityFavoriteUseCase.addOrRemoveActivityFromFavorites(
                                activity.id.toString(),
                                activity.activityType.toString(),
                                "",
                                activity.name ?: ""
                            )
                        }
                    }
                }
            }

            is UserPlaylistScreenEvent.UpdateSelectedActivity -> {
                // Builds the cache key as the series id when it is positive, or else the activity
                // id. For example, seriesId 7 and id 12 give key "7" and a check with series "7".
                // With seriesId null and id 0, neither condition holds and the selection is left
                // as it was.
                viewModelScope.launch {
                    val activity = event.activity
                    val activityId = if (activity.seriesId?.let { it > 0 } == true) {
                        activity.seriesId.toString()
                    } else activity.id.toString()
                    if (activity.seriesId?.let { it > 0 } == true || activity.id > 0) {
                        if (favouriteStates[activityId] != null) {
                            screenState.update {
                                it.copy(
                                    selectedActivity = activity.copy(isFavorite = favouriteStates[activityId] ?: false)
                                )
                            }
                            // A cached toggle result replaces the favourite lookup, so the value
                            // just set is not overwritten by a possibly stale remote answer.
                            return@launch
                        }
                        val isFavouriteFlag =
                            if ((activity.seriesId ?: 0) <= 0)
                                activityFavoriteUseCase.checkIfActivityIsFavorite(
                                    activityId,
                                    activity.activityType ?: 2,
                                    ""
                                )
                            else activityFavoriteUseCase.checkIfActivityIsFavorite(
                                "",
                                activity.activityType ?: 2,
                                activity.seriesId.toString()
                            )
                        screenState.update {
                            it.copy(
                                selectedActivity = activity.copy(isFavorite = isFavouriteFlag)
                            )
                        }
                    }
                }
            }

            is UserPlaylistScreenEvent.GetUserPlaylistData -> {
                // A null result leaves the screen state unchanged. An empty playlist skips the
                // data copy, but totals are still written, both as 0.
                viewModelScope.launch {
                    favouriteFlag.update { true }
                    val userPlaylistData =
                        createPlaylistsDataUseCase.getUserPlaylistData(
                            playlistId = event.playlistId,
                            activityType = event.activityType
                        )
                    if (userPlaylistData != null) {
                        if (userPlaylistData.playlist.isNotEmpty()) {
                            screenState.update {
                                it.copy(
                                    playlistData = userPlaylistData,
                                    editablePlaylistName = userPlaylistData.playlistName,
                                    bannerImageUrl = userPlaylistData.playlist.getOrNull(0)?.insideImage
                                        ?: "",
                                    alteredPlaylist = SnapshotStateList<ActivityResponse>().apply {
                                        addAll(userPlaylistData.playlist)
                                    }
                                )
                            }
                        }
                        favouriteFlag.update { false }
                        // Null entries add 0. Seconds are summed and then divided by 60 as
                        // integers, so 300 s plus 150 s gives 450, which becomes 7 minutes with
                        // the remainder dropped.
                        var totalTimeSum = 0
                        userPlaylistData.playlist.forEach { activityResponse ->
                            totalTimeSum += activityResponse?.timeInSeconds ?: 0
                        }
                        var totalXpSum = 0
                        userPlaylistData.playlist.forEach { activityResponse ->
                            totalXpSum += activityResponse?.xp ?: 0
                        }

                        screenState.update {
                            it.copy(
                                totalTime = totalTimeSum / 60,
                                totalXp = totalXpSum
                            )
                        }
                    }
                    // Also clears the flag when the fetch returns null, a case that skips the
                    // branch above.
                    favouriteFlag.update { false }
                }
            }

            is UserPlaylistScreenEvent.ResetData -> {
                // Returns every listed field to its starting value. removedActivity is not listed,
                // so a pending undo entry survives the reset.
                screenState.update {
                    it.copy(
                        playlistData = null,
                        totalTime = 0,
                        totalXp = 0,
                        editablePlaylistName = "",
                        removedActivities = emptyList(),
                        hasPlaylistChanged = false,
                        bannerImageUrl = "",
                        selectedActivity = null,
                        alteredPlaylist = SnapshotStateList()
                    )
                }
            }

            is UserPlaylistScreenEvent.OnPlaylistNameChanged -> {
                // Runs the two updates as separate child coroutines. The change check uses
                // event.playlistName directly rather than the stored name, so its result does not
                // depend on which child runs first.
                viewModelScope.launch {
                    launch {
                        screenState.update {
                            it.copy(editablePlaylistName = event.playlistName)
                        }
                    }
                    launch {
                        screenState.update {
                            it.copy(
                                hasPlaylistChanged = playlistAlterationUseCase.hasPlaylistChanges(
                                    originalPlaylist = it.playlistData ?: UserPlaylistData(
                                        playlistId = 0,
                                        playlistName = "",
                                        playlist = emptyList()
                                    ),
                                    newPlaylistName = event.playlistName,
                                    removedActivities = it.removedActivities,
                                    alteredActivities = it.alteredPlaylist
                                )
                            )
                        }

                    }
                }

            }

            is UserPlaylistScreenEvent.OnOrderChanged -> {
                viewModelScope.launch {
                    // Reorders the SnapshotStateList held in state itself rather than a copy, so
                    // playlistData stays untouched and only alteredPlaylist changes.
                    val alteredPlaylist = screenState.value.alteredPlaylist
                    alteredPlaylist.move(event.from, event.to)
                    screenState.update {
                        it.copy(alteredPlaylist = alteredPlaylist)
                    }
                    // An empty list skips the change check and the banner update. Otherwise the
                    // banner follows whichever activity is now first, or is empty if that entry is
                    // null.
                    if (screenState.value.alteredPlaylist.isNotEmpty()) {
                        screenState.update {
                            it.copy(
                                hasPlaylistChanged = playlistAlterationUseCase.hasPlaylistChanges(
                                    originalPlaylist = it.playlistData ?: UserPlaylistData(
                                        playlistId = 0,
                                        playlistName = "",
                                        playlist = emptyList()
                                    ),
                                    newPlaylistName = it.editablePlaylistName,
                                    removedActivities = it.removedActivities,
                                    alteredActivities = alteredPlaylist
                                ),
                                bannerImageUrl = it.alteredPlaylist.getOrNull(0)?.insideImage ?: ""
                            )
                        }
                    }
                }
            }

            is UserPlaylistScreenEvent.OnActivityRemoved -> {
                viewModelScope.launch {
                    launch {
                        // Records the position and the activity for a single-step undo. An id that
                        // is not found falls back to index 0. The activity stays in
                        // alteredPlaylist here, and SavePlaylist subtracts removed ids instead.
                        val index =
                            screenState.value.alteredPlaylist.indexOfFirst { it.id == event.activityId }
                        val activityIndex = if (index >= 0) index else 0
                        screenState.update {
                            it.copy(
                                removedActivity = Pair(
                                    activityIndex,
                                    it.alteredPlaylist[activityIndex]
                                )
                            )
                        }
                        // Puts the new id at the front and keeps earlier ids after it. Only the
                        // latest removal is held in removedActivity, so earlier ones cannot be
                        // undone.
                        screenState.update {
                            it.copy(
                                removedActivities = arrayOf(event.activityId).toMutableList()
                                    .apply {
                                        addAll(it.removedActivities)
                                    }
                            )
                        }
                    }
                    launch {
                        screenState.update {
                            it.copy(
                                hasPlaylistChanged = playlistAlterationUseCase.hasPlaylistChanges(
                                    originalPlaylist = it.playlistData ?: UserPlaylistData(
                                        playlistId = 0,
                                        playlistName = "",
                                        playlist = emptyList()
                                    ),
                                    newPlaylistName = it.editablePlaylistName,
                                    removedActivities = it.removedActivities,
                                    alteredActivities = it.alteredPlaylist
                                )
                            )
                        }

                    }


                }

            }

            is UserPlaylistScreenEvent.UndoRemoveActivity -> {
                viewModelScope.launch {
                    // Does nothing when no removal is pending. For example, if id 40 was removed
                    // from index 2 and removedActivities is [40, 31], the list becomes [31], and
                    // 40 goes back at index 2 if it is absent.
                    screenState.value.removedActivity?.let { removedActivity ->
                        screenState.update {


                            val index = removedActivity.first
                            val activity = removedActivity.second
                            it.copy(
                                alteredPlaylist = SnapshotStateList<ActivityResponse>().apply {
                                    addAll(it.alteredPlaylist)
                                    // Puts the activity back at the position saved on removal when
                                    // it is no longer in the list. The filter below drops every
                                    // copy of its id from the removed list.
                                    if (none { a -> a?.id == activity.id }) add(index, activity)
                                },
                                removedActivity = null,
                                removedActivities = it.removedActivities.filter { act ->
                                    act != activity.id
                                }
                            )
                        }
                        // Runs after the restore above, so the change check sees the restored list
                        // and the shortened removed ids.
                        screenState.update {
                            it.copy(
                                hasPlaylistChanged = playlistAlterationUseCase.hasPlaylistChanges(
                                    originalPlaylist = it.playlistData ?: UserPlaylistData(
                                        playlistId = 0,
                                        playlistName = "",
                                        playlist = emptyList()
                                    ),
                                    newPlaylistName = it.editablePlaylistName,
                                    removedActivities = it.removedActivities,
                                    alteredActivities = it.alteredPlaylist
                                )
                            )
                        }
                    }
                }

            }

            is UserPlaylistScreenEvent.DeletePlaylist -> {
                // The result of the delete is not read, so this branch never changes screen state.
                viewModelScope.launch {
                    createPlaylistsDataUseCase.deletePlaylist(
                        activityType = event.activityType,
                        playlistId = event.playlistId
                    )
                }
            }

            is UserPlaylistScreenEvent.SavePlaylist -> {
                viewModelScope.launch {
                    favouriteFlag.update { true }
                    val playlistData = screenState.value.playlistData
                    if (playlistData != null) {
                        // Takes the type from the first activity of the originally loaded
                        // playlist, falling back to 5 when that activity or its type is null.
                        val activityType = playlistData.playlist[0]?.activityType ?: 5
                        val alteredActivities =
                            screenState.value.alteredPlaylist.filterNotNull().map { it.id }
                        val removedActivities = screenState.value.removedActivities
                        // minus drops every occurrence of each removed id. For example, altered
                        // [12, 40, 31] with removed [40] sends [12, 31] in the current order.
                        val updatedPlaylist = alteredActivities.minus(removedActivities)
                        val response = createPlaylistsDataUseCase.updatePlaylist(
                            activityType = activityType.toString(),
                            playlistId = playlistData.playlistId.toString(),
                            playlistName = screenState.value.editablePlaylistName,
                            acList = updatedPlaylist,
                            isEdit = true
                        )
                        // A null response or a nonzero playlistId counts as success. Only a
                        // response with playlistId 0 calls onError with its message. With no
                        // loaded playlist, neither callback runs.
                        if (response == null || response.playlistId != 0)
                            event.onSuccess()
                        else event.onError(response.message)
                    }
                    // Cleared on every path, including when no playlist was loaded.
                    favouriteFlag.update { false }
                }


            }
        }
    }
}
