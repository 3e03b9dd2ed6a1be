/*
 * Click action for a previous-session card that passes the activity's identity and details to the
 * stored FavouriteToggleAdapter, with null text fields sent as empty strings.
 */
package level.game.feature_mind.presentation.screens

import level.game.level_core.domain.ActivityResponse

internal class PreviousSessionActivityAction(
    private val onActivityClick: FavouriteToggleAdapter,
    private val activity: ActivityResponse,
) : () -> Unit {
    override fun invoke() {
        // A positive seriesId wins: seriesId 7 gives "7" and isSeries true; null or 0 falls back
        // to the activity id.
        val activityId = if ((activity.seriesId ?: 0) > 0) activity.seriesId.toString() else activity.id.toString()
        val name = activity.name ?: ""
        val isSeries = (activity.seriesId ?: 0) > 0
        onActivityClick(
            activityId,
            name,
            isSeries,
            activity.category ?: "",
            activity.techniqueName ?: "",
            activity.activityType,
        )
    }
}
