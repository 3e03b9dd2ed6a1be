/*
 * Draws a single line of text, in a row with top padding and vertical centring, stating how many
 * Streak Freezes are left out of a total. The mode chooses the text colour.
 */
package level.game.feature_performance.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import level.game.level_core.ui.textColor
import level.game.level_core.ui.streakFreezeTextColor
import level.game.level_resources.theme.bodySmall

/**
 * Shows how many Streak Freezes remain. Mode 0 selects the streak-freeze colour, and any other
 * mode uses the theme text colour.
 */
class StreakFreezeLabel(private val count: Int, private val total: Int, private val mode: Int) {
    /**
     * Declared as an operator, so an instance can be called like a function with the
     * animated-visibility scope.
     */
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        val color = when (mode) {
            0 -> streakFreezeTextColor
            else -> textColor
        }

        // The 8 dp top padding separates the label from the content above it.
        Row(
            modifier = Modifier.padding(top = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Count and total are inserted unchanged into a fixed sentence. For example, 2 and 3
            // give "You have 2 out of 3 Streak Freeze available."
            Text(
                text = "You have $count out of $total Streak Freeze available.",
                color = color,
                style = bodySmall
            )
        }
    }
}
