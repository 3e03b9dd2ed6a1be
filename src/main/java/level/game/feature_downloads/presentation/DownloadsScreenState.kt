package level.game.feature_downloads.presentation

import level.game.level_core.domain.ActivityResponse

/**
 * selectedCategory has no default; downloadedItems may be null as well as empty.
 */
data class DownloadsScreenState(
    val downloadedItems: List<ActivityResponse>? = emptyList(),
    val isInDeleteState: Boolean = false,
    val selectedActivitiesToDelete: ArrayList<ActivityResponse> = arrayListOf(),
    val isDeleting: Boolean = false,
    val downloadedItemCategorised: Map<String, List<ActivityResponse>> = emptyMap(),
    val selectedCategory: String,
)
