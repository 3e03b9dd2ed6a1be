/*
 * Computes a journal suggestion card's accent color from the activity's series, type and category,
 * filling in defaults for missing values, and passes them to getTypeColorFromActivityId.
 */
package level.game.level_core.components

import androidx.compose.ui.graphics.Color
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.getTypeColorFromActivityId

class JournalPostActivitySuggestionCardTypeColor(private val activity: ActivityResponse): Function0<Color> {
    override fun invoke(): Color {
        // A null seriesId is passed as 0, and a null categoryId is likewise 0.
        val seriesType = activity.seriesId ?:0
        // A positive series activity type takes precedence over the plain activity type
        val activityType = activity.seriesActivityType?.toIntOrNull()?.takeIf { it>0 } ?: (activity.activityType ?: 2)
        val categoryId = activity.categoryId ?:0

        // For example, a seriesActivityType of "3" gives 3. Values of "0", "abc" or null fall back
        // to activityType, and a null activityType falls back to 2.
        return getTypeColorFromActivityId(
            seriesType, activityType,
            categoryId,
        )
    }

}
