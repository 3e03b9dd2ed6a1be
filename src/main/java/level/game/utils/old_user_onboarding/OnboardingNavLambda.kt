/*
 * One (Any) -> Unit that serves two kinds of receiver. With switchId 0 it is a NavGraphBuilder
 * block that registers the My Journey and Journey Selection destinations, each drawn by an
 * OnboardingScreenLambda. With any other switchId it is a LazyListScope block that lays out one
 * goal's sub-goal cards between two spacers. The three Any fields change meaning with the branch,
 * so the caller must match their types to switchId.
 */
package level.game.utils.old_user_onboarding

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import level.game.event.HomeScreenEvents
import level.game.event.HomeScreenState
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.Goal

// 0 registers the journey screens in the nav graph; otherwise fills the sub-goal list.
class OnboardingNavLambda(
    private val stateOrGoal: Any,
    private val callback: (HomeScreenEvents) -> Unit,
    private val navHostOrTitle: Any,
    private val extra: Any,
    private val switchId: Int,
) : (Any) -> Unit {
    /**
     * The receiver is cast only inside a branch. A mismatched receiver or field throws
     * ClassCastException when the block runs, not when the object is built.
     */
    override fun invoke(receiver: Any) {
        when (switchId) {
            0 -> {
                // For id 0 the Any fields must hold, in order, a HomeScreenState, a
                // NavHostController and an EventHelper.
                val state = stateOrGoal as HomeScreenState
                val navController = navHostOrTitle as NavHostController
                val eventHelper = extra as EventHelper
                (receiver as NavGraphBuilder).composable<Screens.MyJourneyScreen> {
                    // The argument order chooses the OnboardingScreenLambda constructor:
                    // navController second gives the journey overview (id 0).
                    OnboardingScreenLambda(state, navController, callback, eventHelper)
                        .invoke(this, it, currentComposer, 0)
                }
                // Here navController comes last, which picks the journey-selection constructor (id
                // 1).
                receiver.composable<Screens.JourneySelectionScreen> {
                    OnboardingScreenLambda(state, callback, eventHelper, navController)
                        .invoke(this, it, currentComposer, 0)
                }
            }

            else -> {
                // For other ids the same fields must hold a Goal, the selected sub-goal id as a
                // String, and a Typography.
                val goal = stateOrGoal as Goal
                val selectedId = navHostOrTitle as String
                val typography = extra as Typography
                val scope = receiver as LazyListScope
                scope.item(content = subGoalListLeadingItem)
                // Adds one item per sub-goal, in list order. An empty subGoals list leaves only
                // the two spacers, and each card marks itself selected by comparing its id with
                // selectedId.
                goal.subGoals.forEach { subGoal ->
                    scope.item { SubGoalItemLambda(subGoal, selectedId, callback, typography).invoke(this, currentComposer, 0) }
                }
                scope.item(content = subGoalListTrailingItem)
            }
        }
    }
}

// Space above the first sub-goal card (room for the top fade) and below the last one (room for the
// button over the list).
private val subGoalListLeadingItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(40.dp)) }
private val subGoalListTrailingItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(100.dp)) }
