/*
 * Draws one sub-goal row in a lazy list and marks it selected only when getSubGoalId() exactly
 * equals selectedId. The selection callback and typography are passed through to SubGoalRow
 * unchanged.
 */
package level.game.feature_onboarding.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import level.game.level_core.domain.SubGoal

class SubGoalItem(
    val subGoal: SubGoal,
    val selectedId: String,
    val onSubGoalSelected: (SubGoal) -> Unit,
    val typography: Typography,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        SubGoalRow(
            isSelected = subGoal.getSubGoalId() == selectedId,
            subGoal = subGoal,
            onSubGoalSelected = onSubGoalSelected,
            typography = typography,
        )
    }
}
