/*
 * Opens a confirm dialog built from PremiumPushPageRecompose, but only when the menu list is
 * non-empty and tab 1 is selected; otherwise nothing happens.
 */
package level.game.feature_performance.presentation

import androidx.compose.runtime.MutableState
import level.game.feature_performance.events.PerformanceState
import level.game.level_core.components.LevelContext

private fun showInitialPrompt(
    items: List<LevelMenuItem>,
    levelContext: LevelContext,
    performanceStateHolder: MutableState<PerformanceState>,
    viewModel: PerformanceViewModel,
    onComplete: () -> Unit
) {
    if (items.isNotEmpty()) {
        if (performanceStateHolder.value.selectedTab == 1) {
            // onComplete is passed to the dialog content rather than called here, so it runs only
            // if that content invokes it.
            levelContext.showConfirm(
                PremiumPushPageRecompose(
                    viewModel,
                    1,
                    items,
                    onComplete
                ), true
            )
        }
    }
}
