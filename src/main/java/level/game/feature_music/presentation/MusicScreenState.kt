package level.game.feature_music.presentation

import androidx.compose.ui.graphics.Color
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.responses.PlaylistObject
import level.game.level_core.domain.ActivityResponse

/**
 * Immutable snapshot; MusicViewModel starts from the defaults and changes go through copy().
 * Equality compares all fields, including the maps and lists.
 */
data class MusicScreenState(
    val isLoading:Boolean = false,
    val selectedCategory:String = "",
    val currentPlayedMusic: ActivityResponse? = null,
    val currentActivityDownloadProgress: DownloadProgress = DownloadProgress.NotDownloaded,
    val categoryActivities:List<ActivityResponse>? = null,
    val activitiesForTrendingItem: ActivityResponse? = null,
    val categories: List<Any> = emptyList(),
    val isBottomPlayerHidden:Boolean = false,
    val downloadMap: Map<Int, DownloadProgress> = emptyMap(),
    val favouriteMap: Map<Int, Boolean> = emptyMap(),
    val customPlaylists: List<PlaylistObject> = emptyList(),
    val dominantColor: Color = Color.Unspecified,
    val addToPlaylists: List<PlaylistObject> = emptyList(),
    val playlistBottomSheet: Boolean = false,
    val activities: List<ActivityResponse> = emptyList(),
    val previousActivities: List<ActivityResponse> = emptyList(),
    val showContinuePlaying: Boolean = false,
    val showPlaylist: Boolean = false,
    val journeyId: String = "",
    val journeyName: String = "",
    val stageId: String = "",
    val subGoal: String = "",
    val subGoalName: String = "",
    val isJourneyCompletedCall: Boolean = false,
    val playerImFrom: String = "",
    val showPlaylistIntro: Boolean = false
)
