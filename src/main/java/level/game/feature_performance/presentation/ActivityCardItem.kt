/*
 * Renders one activity-category card for a lazy list. A mode number picks one of four activity
 * totals from the analytics response, then the matching title, count label, image and accent
 * colour, and passes them all to CategoryCard. The object is itself a composable extension lambda
 * on LazyItemScope, so it can be handed straight to a lazy list item.
 */
package level.game.feature_performance.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable

import level.game.feature_performance.R
import level.game.level_core.domain.ActivityTotal
import level.game.level_core.domain.ProfileAnalyticsResponse
import level.game.level_core.ui.meditationColor
import level.game.level_core.ui.musicColor
import level.game.level_core.ui.sleepColor
import level.game.level_core.ui.workoutColor

class ActivityCardItem(
    private val typography: Typography,
    private val analytics: ProfileAnalyticsResponse?,
    private val mode: Int
) : @Composable (LazyItemScope.() -> Unit) {

    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {

        // Mode 0 is meditation, 1 is workout and 2 is music. Any other value, such as 3 or -1,
        // falls to sleep. A null response, history or category all yield null here.
        val total: ActivityTotal? = when (mode) {
            0 -> analytics?.activityHistory?.meditation
            1 -> analytics?.activityHistory?.workout
            2 -> analytics?.activityHistory?.music
            else -> analytics?.activityHistory?.sleep
        }

        // Missing data counts as 0 sessions and 0 XP, so the card still renders before analytics
        // arrive.
        val count = total?.count ?: 0
        val xp = total?.xp ?: 0

        // This must follow the same mode mapping as the lookup above, or a card would show another
        // category's numbers. The singular label is used only when the count is exactly 1, so 0
        // shows as "Sessions".
        when (mode) {
            0 -> CategoryCard(
                typography = typography,
                title = "Meditation",
                sessionText = if (count == 1) "Session" else "Sessions",
                count = count,
                xp = xp,
                imageRes = R.drawable.circle_jazz,
                accentColor = meditationColor,
            )
            1 -> CategoryCard(
                typography = typography,
                title = "Workout",
                sessionText = if (count == 1) "Session" else "Sessions",
                count = count,
                xp = xp,
                imageRes = R.drawable.circle_pop,
                accentColor = workoutColor,
            )
            // Music counts sounds rather than sessions, so 1 gives "Sound" and 4 gives "Sounds".
            2 -> CategoryCard(
                typography = typography,
                title = "Music",
                sessionText = if (count == 1) "Sound" else "Sounds",
                count = count,
                xp = xp,
                imageRes = R.drawable.circle_blues,
                accentColor = musicColor,
            )
            else -> CategoryCard(
                typography = typography,
                title = "Sleep",
                sessionText = if (count == 1) "Session" else "Sessions",
                count = count,
                xp = xp,
                imageRes = R.drawable.circle_classical,
                accentColor = sleepColor,
            )
        }
    }
}
