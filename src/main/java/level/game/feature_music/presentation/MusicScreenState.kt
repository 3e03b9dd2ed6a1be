package level.game.feature_music.presentation

import androidx.compose.ui.graphics.Color
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.domain.ActivityResponse

/**
 * Immutable snapshot with no defaults, so every field must be given on creation and changes go
 * through copy(). Equality compares all fields, including the untyped maps and lists.
 */
data class MusicScreenState(
    val isLoading:Boolean,
    val selectedCategory:String,
    val currentPlayedMusic: ActivityResponse?,
    val currentActivityDownloadProgress: DownloadProgress,
    val categoryActivities:List<ActivityResponse>?,
    val activitiesForTrendingItem: ActivityResponse?,
    val categories: List<Any>,
    val isBottomPlayerHidden:Boolean,
    val downloadMap: Map<Any, Any>,
    val favouriteMap: Map<Any, Any>,
    val customPlaylists: List<Any>,
    val dominantColor: Color,
    val addToPlaylists: List<Any>,
    val playlistBottomSheet: Boolean,
    val activities: List<Any>,
    val previousActivities: List<Any>,
    val showContinuePlaying: Boolean,
    val showPlaylist: Boolean,
    val journeyId: String,
    val journeyName: String,
    val stageId: String,
    val subGoal: String,
    val subGoalName: String,
    val isJourneyCompletedCall: Boolean,
    val playerImFrom: String
)
