/*
 * Immutable snapshot of the downloads screen, holding downloaded activities, delete-mode flags
 * with the chosen activities, and downloads grouped by category name.
 */
package level.game.feature_downloads.presentation

import level.game.level_core.domain.ActivityResponse
import level.game.level_core.room.entities.DownloadAndActivity

data class DownloadsScreenState(
    val downloadedItems: List<ActivityResponse>? = emptyList(),
    val isInDeleteState: Boolean = false,
    val selectedActivitiesToDelete: ArrayList<ActivityResponse> = arrayListOf(),
    val isDeleting: Boolean = false,
    val downloadedItemCategorised: Map<String, List<DownloadAndActivity>> = emptyMap(),
    val selectedCategory: String,
)
