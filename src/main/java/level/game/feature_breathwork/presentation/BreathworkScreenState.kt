package level.game.feature_breathwork.presentation

import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.SuperSoulProduct
import level.game.level_core.domain.ActivityResponse

/**
 * downloadMap holds each breathwork id's download progress; every change sets a new map.
 */
data class BreathworkScreenState(
    val isLoading: Boolean,
    val breathworks: List<ActivityResponse>,
    val currentBreathwork: ActivityResponse?,
    val superSoulProduct: SuperSoulProduct?,
    val isFavorite: Boolean,
    val isDndModeOn : Boolean,
    val downloadMap: Map<Int, DownloadProgress?>,
)
