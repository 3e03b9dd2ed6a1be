package level.game.feature_breathwork.presentation

import level.game.level_core.data.SuperSoulProduct
import level.game.level_core.domain.ActivityResponse

/**
 * downloadMap is a MutableMap with nullable keys. Editing it in place creates no new state copy.
 */
data class BreathworkScreenState(
    val isLoading: Boolean,
    val breathworks: List<ActivityResponse>,
    val currentBreathwork: ActivityResponse?,
    val superSoulProduct: SuperSoulProduct?,
    val isFavorite: Boolean,
    val isDndModeOn : Boolean,
    val downloadMap: MutableMap<String?, Boolean>,
)
