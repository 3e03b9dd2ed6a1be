/*
 * Backs a playlist player screen: it loads a user's playlist, tracks which activity is current,
 * and exposes that activity's download progress and favourite flag. Download state is cached per
 * activity id in downloadProgressById, and a single downloadProgress flow mirrors whichever
 * activity was last loaded, selected, downloaded or deleted. loadPlaylistActivities fills
 * _playlistActivities, which updateCurrentPlayActivity later searches by name, so a load must come
 * before any switch by name.
 */
package level.game.feature_create_playlist.presentation

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_create_playlist.use_cases.CreatePlaylistsDataUseCase
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.DownloadAvailabilityOptions
import level.game.level_core.data.DownloadHelper
import level.game.level_core.data.UserDataRepository
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.AudioStoppageTime
import level.game.level_core.domain.User
import level.game.level_core.extensions.UrlShareHelper
import level.game.level_core.use_cases.ActivityFavoriteUseCase

class PlaylistPlayerViewModel(
    private val createPlaylistsDataUseCase: CreatePlaylistsDataUseCase,
    private val downloadHelper: DownloadHelper,
    private val userDataRepository: UserDataRepository,
    private val urlShareHelper: UrlShareHelper,
    private val activityFavoriteUseCase: ActivityFavoriteUseCase,
    private val levelContext: LevelContext,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Starts as a default User and is replaced once in init by the first value of
     * userDataRepository.data, so reads made before that arrive see the default.
     */
    val userState = MutableStateFlow(User())
    val currentActivity = MutableStateFlow<ActivityResponse?>(null)
    val downloadProgress = MutableStateFlow<DownloadProgress>(DownloadProgress.NotDownloaded)
    /**
     * Grows with every load and is never cleared; entries that are equal collapse because it is a
     * set.
     */
    val _playlistActivities = mutableSetOf<ActivityResponse>()
    private val favoriteState = MutableStateFlow(false)
    /**
     * Per-activity cache that lets a switch back to a known activity skip the download helper
     * lookup.
     */
    private val downloadProgressById = mutableMapOf<Int, DownloadProgress>()
    private val favoriteById = mutableMapOf<Int, Boolean>()

    // Kept in the SavedStateHandle so the selected timer survives process recreation
    @OptIn(SavedStateHandleSaveableApi::class)
    var currentTimer: String by savedStateHandle.saveable { mutableStateOf("") }

    init {
        viewModelScope.launch {
            userState.update {
                userDataRepository.data.first()
            }
        }
    }

    /**
     * Returns an empty list without touching any state when the use case yields no data. Otherwise
     * it also sets the current activity, favourite flag and download state.
     */
    suspend fun loadPlaylistActivities(userId: String, playlistId: String, index: Int): List<ActivityResponse> {
        val playlistData = createPlaylistsDataUseCase.getUserPlaylistData(playlistId, userId)
            ?: return emptyList()
        val newPlaylist = playlistData.playlist
        if (newPlaylist!!.isNotEmpty()) {
            // A negative index is clamped to the first entry, so index -1 selects newPlaylist[0].
            currentActivity.update { newPlaylist[maxOf(0, index)] }
        }
        val id = currentActivity.value?.id.toString()
        // When no activity is current, the favourite check falls back to type 5 and to the string
        // form of a null id.
        val activityType = currentActivity.value?.activityType ?: 5

        val isFav = activityFavoriteUseCase.checkIfActivityIsFavorite(
            id,
            activityType,
            "",
        )
        favoriteState.update { isFav }
        // The lookup below runs on every load, including a first load with an empty cache.
        run {
            if (newPlaylist.isNotEmpty()) {
                // The cache is keyed on the playlist's first entry, not on the entry picked by
                // index. A cache hit leaves downloadProgress unchanged.
                downloadProgressById[newPlaylist[0].id] ?: run {
                    val initialDownloadState =
                        downloadHelper.getInitialDownloadState(newPlaylist[0].id)
                    initialDownloadState?.let {
                        downloadProgress.update { DownloadProgress.DownloadFinished }
                        // Only a finished state is cached here. A missing download sets the flow
                        // to NotDownloaded but stores nothing, so it is looked up again next time.
                        downloadProgressById[it.id] = DownloadProgress.DownloadFinished
                    } ?: run {
                        downloadProgress.update { DownloadProgress.NotDownloaded }
                    }
                }
            }
        }
        _playlistActivities.addAll(newPlaylist)
        return newPlaylist
    }

    fun onDelete(
        context: Context,
        activity: ActivityResponse,
    ) {
        viewModelScope.launch {
            downloadHelper.deleteDownloadedActivity(
                activity.id,
                activity.name.orEmpty(),
                context
            )
            // Runs only after the delete call returns, and resets the shared flow even if the
            // deleted activity is not the current one.
            downloadProgress.update { DownloadProgress.NotDownloaded }
            downloadProgressById[activity.id] = DownloadProgress.NotDownloaded
        }
    }

    fun onFavToggled(
        activity: ActivityResponse
    ) {
        viewModelScope.launch {
            val isAdded = activityFavoriteUseCase.addOrRemoveActivityFromFavorites(
                activity.id.toString(),
                activity.activityType.toString(),
                "",
                activity.name.orEmpty()
            )
            // The first toggle for an id stores the result from the use case. Later toggles flip
            // the stored value instead, so true becomes false regardless of isAdded.
            if (favoriteById[activity.id] == null) {
                favoriteById[activity.id] = isAdded
            } else {
                favoriteById[activity.id] = !(favoriteById[activity.id] ?: false)
            }
            // The visible flag always follows the use case result, not the flipped map value.
            favoriteState.update { isAdded }
        }
    }

    fun onMusicDownload(
        activity: ActivityResponse,
        context: Context,
        onLimitExhausted: (Int) -> Unit,
        onFirstDownload: (Int) -> Unit,
        notAPremiumUser: () -> Unit,
    ) {
        viewModelScope.launch {
            // Exactly one branch runs. Only CanDownload starts a download, and the other three
            // only forward to the caller's callbacks, passing the count where one exists.
            when (val downloadAvailabilityOption = downloadHelper.getCanDownloadResponse()) {
                is DownloadAvailabilityOptions.CanDownload -> {
                    // collect suspends until the download flow completes, and each progress value
                    // goes to both the per-id cache and the shared flow.
                    downloadHelper.startDownload(
                        activity,
                        "Mind",
                        context
                    ).collect { progress ->
                        downloadProgressById[activity.id] = progress
                        downloadProgress.update { progress }
                    }
                }

                is DownloadAvailabilityOptions.LimitExhausted -> {
                    onLimitExhausted(
                        downloadAvailabilityOption.count
                    )
                }

                is DownloadAvailabilityOptions.MonthlyUserFirstDownload ->
                    onFirstDownload(
                        downloadAvailabilityOption.count
                    )

                DownloadAvailabilityOptions.NotAPremiumUser -> notAPremiumUser()
            }
        }
    }

    fun onShareActivity(
        activity: ActivityResponse
    ) {
        viewModelScope.launch {
            // The type falls back to 2 here, unlike the favourite checks, which use 5.
            val activityType = activity.activityType ?: 2
            val category = activity.category.orEmpty()
            val id = activity.id.toString()
            // Empty until init has loaded the user.
            val referralCode = userState.value.referal_code.orEmpty()
            val name = activity.name.orEmpty()
            urlShareHelper.shareActivityLink(
                activityType,
                category,
                id,
                false,
                name,
                referralCode
            )
        }
    }

    fun onTimeSet(time: AudioStoppageTime?) {
        viewModelScope.launch {
            // A null time clears the timer to an empty string. The dialog title below is set at
            // once, while this assignment runs in a launched coroutine.
            currentTimer = time?.name.orEmpty()
        }
        levelContext.dialogTitle.value = time?.name.orEmpty()
    }

    fun startDownloadImmediately(
        context: Context,
        activity: ActivityResponse,
    ) {
        // Skips the availability check in onMusicDownload and downloads straight away.
        viewModelScope.launch {
            downloadHelper.startDownload(
                activity,
                "Mind",
                context
            ).collect { progress ->
                downloadProgressById[activity.id] = progress
                downloadProgress.update { progress }
            }
        }
    }

    fun updateCurrentPlayActivity(
        activityName: String
    ) {
        // Matches the first stored activity with this exact name. If none matches, nothing changes
        // and no coroutine starts.
        _playlistActivities.find {
            it.name == activityName
        }?.let { activity ->
            viewModelScope.launch {
                currentActivity.update { activity }
                // A cached state is reused as it is. Without one, the helper is asked and only a
                // finished download is cached, the same as in loadPlaylistActivities.
                if (downloadProgressById[activity.id] != null) {
                    downloadProgress.update {
                        downloadProgressById[activity.id] ?: DownloadProgress.NotDownloaded
                    }
                } else {
                    downloadHelper.getInitialDownloadState(activity.id)?.let {
                        downloadProgress.update { DownloadProgress.DownloadFinished }
                        downloadProgressById[it.id] = DownloadProgress.DownloadFinished
                    } ?: run {
                        downloadProgress.update { DownloadProgress.NotDownloaded }
                    }
                }
                // Re-reads the favourite flag for the newly current activity, using type 5 when
                // the type is null.
                val isFav = activityFavoriteUseCase.checkIfActivityIsFavorite(
                    activity.id.toString(),
                    activity.activityType ?: 5,
                    "",
                )
                favoriteState.update { isFav }
            }
        }
    }
}
