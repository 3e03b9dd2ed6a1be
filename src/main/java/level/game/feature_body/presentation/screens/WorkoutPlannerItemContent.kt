/*
 * Adds one activity card per item to a lazy list, so the day's first unfinished activity glows on
 * today's plan.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Typography
import level.game.level_core.domain.ActivityResponse

inline fun LazyListScope.getSpItemContent(
    items: List<ActivityResponse>,
    dayData: WorkoutDayData,
    typography: Typography,
    progress: Double?,
    noinline onSelect: (Int?) -> Unit
) {
    itemsIndexed(items) { index, activity ->
        // Index of the first activity of the day that is not completed yet
        val nextCompletedIndex = dayData.activities.indexOfFirst { it.completed != true }

        // A null completed counts as unfinished. With true, false, null, index 1 glows. If every
        // activity is done, indexOfFirst gives -1 and no card glows.
        val isNextOne = nextCompletedIndex == index

        // All of today's cards are selected, and a tap passes the activity id, which may be null.
        WorkoutPlannerActivityCard(
            activity = activity,
            weight = progress,
            onClick = { onSelect(activity.id) },
            typography = typography,
            glow = isNextOne && dayData.isToday,
            selected = dayData.isToday,
        )
    }
}
