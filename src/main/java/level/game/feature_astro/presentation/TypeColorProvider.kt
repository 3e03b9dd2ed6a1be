/*
 * Works out a bubble's colour by resolving series, type and category ids from its highlight
 * activity and passing them to the shared type-colour lookup.
 */
package level.game.feature_astro.presentation

import androidx.compose.ui.graphics.Color
import level.game.feature_astro.domain.Bubble
import level.game.level_core.extensions.getTypeColorFromActivityId

class TypeColorProvider(private val bubble: Bubble) : () -> Color {
    override fun invoke(): Color {
        // With no highlight activity, the ids fall back to series 0, type 2 and category 0.
        val seriesId = bubble.highlightActivity?.seriesId ?: 0
        // A positive series activity type takes precedence over the activity type
        val typeId = bubble.highlightActivity?.run {
            // For example, "3" gives type 3, while "0", "-1" or "abc" fall back to activityType.
            this.seriesActivityType?.toIntOrNull()
              ?.let { id -> id.takeIf { it > 0 } }
              ?: this.activityType
        } ?: 2
        val categoryId = bubble.highlightActivity?.categoryId ?: 0

        return getTypeColorFromActivityId(
            seriesId,
            typeId,
            categoryId
        )
    }
}
