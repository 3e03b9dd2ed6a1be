/*
 * Produces a playlist card's accent color from its activity type and category, always passing
 * series type 0 to getTypeColorFromActivityId.
 */
package level.game.level_core.components

import androidx.compose.ui.graphics.Color
import level.game.level_core.extensions.getTypeColorFromActivityId

class PlaylistVerticalActivityCardTypeColor (private val activityType:Int, private val categoryId:Int) : Function0<Color> {
    override fun invoke(): Color {
        val seriesType = 0
        // These locals shadow the constructor properties with the same values.
        val activityType = activityType
        val categoryId = categoryId

        return getTypeColorFromActivityId(
            seriesType, activityType,
            categoryId,
        )
    }

}
