package level.game.utils.old_user_onboarding

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import level.game.event.HomeScreenEvents
import level.game.level_core.domain.SubGoal

class SubGoalItemLambda(
    private val subGoal: SubGoal,
    private val selectedId: String,
    private val onEvent: (HomeScreenEvents) -> Unit,
    private val typography: Typography,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, intValue: Int) {
        val body: @Composable LazyItemScope.() -> Unit = {
            // The card counts as selected only when subGoalId equals selectedId exactly as Strings.
            // A tap reports the sub-goal's id as a sub-goal click.
            SubGoalCard(subGoal.subGoalId == selectedId, subGoal, { onEvent(HomeScreenEvents.OnSubGoalClicked(it)) }, typography)
        }
        (body as ComposableLambda).invoke(scope, composer, intValue)
    }
}
