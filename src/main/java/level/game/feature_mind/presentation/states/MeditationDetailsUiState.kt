/*
 * Holds, as one immutable value, the detail-screen state for a single meditation or a series: the
 * items and series progress, favourite and download status, do-not-disturb flags, coach info,
 * language choice, and bead and source counters.
 */
package level.game.feature_mind.presentation.states

import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.MultiLanguageResponse
import level.game.level_core.data.SuperSoulProduct
import level.game.level_core.domain.ActivityResponse

/**
 * With no arguments every flag is false except isMantraIntroDone, which starts true; counters
 * start at 0, strings empty, nullable items null, and singleMeditationDownloadedState is
 * NotDownloaded.
 */
data class MeditationDetailsUiState(
    val isLoading: Boolean = false,
    val singleMeditationItem: ActivityResponse?= null,
    val superSoulProduct: SuperSoulProduct?= null,
    val isSeriesCompleted:Boolean= false,
    val seriesItem: ActivityResponse?=null,
    val seriesData : List<ActivityResponse> = emptyList(),
    val isMeditationFavorite:Boolean= false,
    val isDndModeOn: Boolean = false,
    val completedSeries: Float = 0f,
    val singleMeditationDownloadedState: DownloadProgress = DownloadProgress.NotDownloaded,
    val nextMeditationToBePlayedFromSeries: ActivityResponse?=  null,
    val coachName: String = "",
    val coachThumbnail: String = "",
    val favorites: Map<String, Boolean> = emptyMap(),
    val isAutoDndDialogVisible: Boolean = false,
    val multiLanguageResponse : MultiLanguageResponse? = null,
    val currentMeditationLanguage : String = "",
    val currentBead: Int = 0,
    val totalBead: Int = 0,
    val repeatCount: Int = 0,
    val isMantraIntroDone: Boolean = true,
    val sourceIndex: Int = 0,
    val sourceCount: Int = 0
)
