package level.game.feature_body.presentation.states

import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.SuperSoulProduct
import level.game.level_core.data.WorkoutPlayListDetails
import level.game.level_core.data.WorkoutResponse

/**
 * Holds every value the single-workout screen renders. No field has a default, so each
 * construction must supply all of them.
 */
data class SingleWorkoutScreenState(
    val isLoading : Boolean,
    val singleWorkoutData : WorkoutResponse?,
    val isFavourite : Boolean,
    val currentlyExpandedWorkoutItem : WorkoutPlayListDetails?,
    val downloadState : DownloadProgress,
    val isDndModeOn : Boolean,
    val isAutoDndDialogVisible : Boolean,
    val superSoulProduct: SuperSoulProduct?

)
