/*
 * Immutable UI state for a workout series screen: a loading flag, the current and listed
 * activities, favorite and completion progress, do-not-disturb and auto-DND dialog flags, and an
 * optional product.
 */
package level.game.feature_body.presentation.states

import level.game.level_core.data.SuperSoulProduct
import level.game.level_core.domain.ActivityResponse

data class WorkoutSeriesScreenState(
    val isLoading: Boolean = false,
    val currentSeriesItem: ActivityResponse? = null,
    val seriesItems: List<ActivityResponse> = emptyList(),
    val isFavorite: Boolean = false,
    val completedSeriesPercent: Float = 0f,
    val isDndModeOn: Boolean = false,
    val isAutoDndDialogVisible: Boolean = false,
    val superSoulProduct: SuperSoulProduct? = null
)
