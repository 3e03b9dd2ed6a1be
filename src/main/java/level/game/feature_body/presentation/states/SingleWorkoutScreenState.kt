package level.game.feature_body.presentation.states

import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.SuperSoulProduct
import level.game.level_core.data.WorkoutPlayListDetails
import level.game.level_core.data.WorkoutResponse

/**
 * Holds every value the single-workout screen renders. Every field has a default, so
 * SingleWorkoutScreenState() is the screen before any load.
 */
data class SingleWorkoutScreenState(
    val isLoading : Boolean = false,
    val singleWorkoutData : WorkoutResponse? = null,
    val isFavourite : Boolean = false,
    val currentlyExpandedWorkoutItem : WorkoutPlayListDetails? = null,
    val downloadState : DownloadProgress = DownloadProgress.NotDownloaded,
    val isDndModeOn : Boolean = false,
    val isAutoDndDialogVisible : Boolean = false,
    val superSoulProduct: SuperSoulProduct? = null

)
