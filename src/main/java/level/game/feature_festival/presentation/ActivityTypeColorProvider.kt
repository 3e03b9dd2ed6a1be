/*
 * Picks an activity's type colour through getTypeColorFromActivityId, using 0 for a missing series
 * or category id.
 */
package level.game.feature_festival.presentation

import androidx.compose.ui.graphics.Color
import kotlin.text.toIntOrNull
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.getTypeColorFromActivityId

class ActivityTypeColorProvider(val activity: ActivityResponse): () -> Color {

    override fun invoke(): Color {
        val seriesId = activity.seriesId ?: 0
        // A seriesActivityType that parses to a positive int wins; otherwise activityType is used,
        // then 2.
        val activityType = activity.seriesActivityType?.toIntOrNull()?.let {
            if (it > 0) it else activity.activityType
        } ?: activity.activityType ?: 2
        val categoryId = activity.categoryId ?: 0
        return getTypeColorFromActivityId(seriesId, activityType, categoryId)
    }
}
