/*
 * Resolves a rectangle activity card's accent color from the activity's series id and type plus a
 * category supplied by the caller, then delegates to getTypeColorFromActivityId.
 */
package level.game.level_core.components

import androidx.compose.ui.graphics.Color
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.getTypeColorFromActivityId

class RectangleActivityCardTypeColor(private val categoryId:Int,private val activity:ActivityResponse): Function0<Color> {
    override fun invoke(): Color {
        // A null seriesId becomes 0 and a null activityType becomes 2. The category comes from the
        // constructor, not from the activity.
        val seriesType = activity.seriesId ?:0
        val activityType =  activity.activityType ?: 2

        val categoryId = categoryId

        return getTypeColorFromActivityId(
            seriesType, activityType,
            categoryId,
        )
    }

}
