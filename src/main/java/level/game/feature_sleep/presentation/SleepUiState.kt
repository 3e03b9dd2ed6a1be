package level.game.feature_sleep.presentation

import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.FilterResponse
import level.game.level_core.data.LanguageResponse
import level.game.level_core.data.MultiLanguageResponse
import level.game.level_core.data.SuperSoulProduct
import level.game.level_core.data.responses.PlaylistObject
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.AudioStoppageTime

/** State of the sleep screens, written by SleepViewModel through copy(). */
data class SleepUiState(
    val isLoading: Boolean = false,
    val isFavorite: Boolean = false,
    val favoriteMap: Map<Int, Boolean> = emptyMap(),
    val sharedItem: ActivityResponse? = null,
    val isBottomSheetOpen: Boolean = false,
    val isPlaylistIntroDone: Boolean = false,
    val allPlaylists: List<PlaylistObject> = emptyList(),
    val addToPlaylists: List<PlaylistObject> = emptyList(),
    val contentLanguage: Int = 1,
    val originalRecentlyPlayed: List<ActivityResponse> = emptyList(),
    val recentlySongPlayed: List<ActivityResponse> = emptyList(),
    val totalPages: Int = 0,
    val canLoadMore: Boolean = false,
    val singleSleepItem: ActivityResponse? = null,
    val singleSleepDownloadState: DownloadProgress = DownloadProgress.NotDownloaded,
    val currentSleepLanguage: String = "English",
    val superSoulProduct: SuperSoulProduct? = null,
    val multiLanguage: MultiLanguageResponse? = null,
    val myDataTribe: List<ActivityResponse> = emptyList(),
    val popularSleepCategories: List<String> = emptyList(),
    val favorites: List<ActivityResponse> = emptyList(),
    val moodTracks: List<ActivityResponse> = emptyList(),
    val gamifiedSleepActivities: List<ActivityResponse> = emptyList(),
    val toolsAndExercisesActivities: List<ActivityResponse> = emptyList(),
    val musicCategories: List<String> = emptyList(),
    val allCategories: List<String> = emptyList(),
    val sleepTrackCategories: List<String> = emptyList(),
    val filterMap: Map<Int, Int> = emptyMap(),
    val languages: List<LanguageResponse> = emptyList(),
    val sleepFilters: List<FilterResponse> = emptyList(),
    val tagCategory: Int = 0,
    val tagSubCategory: String = "",
    val tagSleepDataOriginal: List<ActivityResponse> = emptyList(),
    val tagSleepData: List<ActivityResponse> = emptyList(),
    val isTagLoading: Boolean = false,
    val tagCurrentPage: Int = 1,
    val tagTotalPages: Int = 0,
    val timer: AudioStoppageTime? = null,
    val isTimerSet: Boolean = false,
    val isDndModeOn: Boolean = false,
    val downloadProgressMap: Map<Int, DownloadProgress> = emptyMap(),
    val seriesContent: List<ActivityResponse> = emptyList(),
    val seriesCaching: Boolean = false,
    val currentSeriesWork: List<ActivityResponse> = emptyList(),
    val selectedSeries: ActivityResponse? = null,
    val seriesProgress: Int = 0,
    val coachName: String = "",
    val coachThumbnail: String = "",
    val nextSeriesActivity: ActivityResponse? = null,
    val seriesCompleted: Boolean = false,
)
