/*
 * Routes a tapped recent activity: series go to onSeriesSelected with a session number, single
 * activities to onActivitySelected, both tagged "Recent".
 */
package level.game.feature_mind.presentation.screens

import level.game.level_core.domain.ActivityResponse

internal class PreviousSessionsSelectionHandler(
    private val onSeriesSelected: (ActivityResponse, Int, String) -> Unit,
    private val onActivitySelected: (ActivityResponse, String, String) -> Unit,
) : (ActivityResponse) -> Unit {
    override fun invoke(activity: ActivityResponse) {
        if (activity.seriesId != null && activity.seriesId != 0) {
            // Next session of the series, capped at the series length.
            val activityCount = minOf(activity.totalActivities ?: 0, (activity.userDone ?: 0) + 1)
            // Example: userDone 2 and totalActivities 5 give 3; userDone 5 gives 5; a null
            // totalActivities gives 0.
            onSeriesSelected(activity, activityCount, "Recent")
        } else {
            onActivitySelected(activity, "Mind", "Recent")
        }
    }
}
