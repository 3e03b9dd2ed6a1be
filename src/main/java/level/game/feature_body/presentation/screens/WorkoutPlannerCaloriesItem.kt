/*
 * Lazy-list item that puts a small spacer above a CaloriesProgressCard and passes its calories,
 * goal, selection flag, click callback and typography through unchanged.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import level.game.level_core.components.SmallSpacer2

@Composable
fun LazyItemScope.WorkoutPlannerCaloriesItem(
    calories: Int,
    goal: Int,
    isSelected: Boolean,
    onClick: () -> Unit,
    typography: Typography
) {
        // The spacer separates the card from the content above it.
        SmallSpacer2()
        // Arguments are positional, so their order must match CaloriesProgressCard's parameters;
        CaloriesProgressCard(
            calories,
            goal,
            isSelected,
            onClick,
            typography
        )

}
