/*
 * Holds the immutable festival state; by default it is not loading, has no data or selection, and
 * subGoal is 0.
 */
package level.game.feature_festival.events

import level.game.feature_festival.data.FestivalDataResponse

data class FestivalState(
    val isLoading: Boolean = false,
    val festivalDataResponse: FestivalDataResponse? = null,
    val selectedFestivalId: Int? = null,
    val hasTrackedInitialPageVisit: Boolean = true,
    val subGoal: Int = 0

)
