/*
 * Renders one entry of the previous-sessions lazy list as an activity card. Its done flag comes
 * from completionStates, keyed by series id for series and by activity id otherwise. Card
 * selection goes through PreviousSessionsSelectionHandler and card clicks through
 * PreviousSessionActivityAction.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import level.game.level_core.components.ActivityListCard
import level.game.level_core.domain.ActivityResponse

internal class PreviousSessionsItemContent(
    private val items: List<ActivityResponse>,
    private val completionStates: Map<String, Boolean>,
    private val onSeriesSelected: (ActivityResponse, Int, String) -> Unit,
    private val onActivitySelected: (ActivityResponse, String, String) -> Unit,
    private val spacingX: Float,
    private val spacingY: Float,
    private val onSessionStart: FavouriteToggleAdapter,
    private val sourceTitle: String,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, itemIndex: Int) {
        itemScope.run {
            val activity = items[itemIndex]
            // Same key rule as PreviousSessionActivityAction: seriesId 3 looks up "3"; a missing
            // key counts as not done.
            val isActivityDone =
                if ((activity.seriesId ?: 0) > 0) {
                    completionStates[activity.seriesId.toString()] ?: false
                } else {
                    completionStates[activity.id.toString()] ?: false
                }

            ActivityListCard(
                onActivitySelected = remember(onSeriesSelected, onActivitySelected) {
                    PreviousSessionsSelectionHandler(onSeriesSelected, onActivitySelected)
                },
                spacingX = spacingX,
                spacingY = spacingY,
                activity = activity,
                imageUrl = null,
                isLockedActivity = true,
                onActivityClick = remember(onSessionStart, activity) {
                    PreviousSessionActivityAction(onSessionStart, activity)
                },
                isTodayActivityDone = isActivityDone,
                activityLogoGradient = null,
                categoryImageUrl = null,
                screenName = "Mind",
                sourceBlock = sourceTitle,
            )
        }
    }
}
