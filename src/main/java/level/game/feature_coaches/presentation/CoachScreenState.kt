/*
 * One immutable snapshot of the coach screen, replaced through copy by the view model.
 */
package level.game.feature_coaches.presentation

import level.game.level_core.data.CoachListItem

/**
 * allCoaches is coaches' section lists flattened into one list, which search runs over.
 */
data class CoachScreenState(
    val isLoading: Boolean,
    val coaches: Map<String, List<CoachListItem>>,
    val currentCoachDetails: Any? = null,
    val allCoaches: List<CoachListItem>,
    var onSearchClicked: Boolean,
    val mostPerformedCoachActivity: Any? = null,
    val downloadMap: Map<String, DownloadInfo>,
    val favouriteMap: Map<String, Favourite>
)
