/*
 * Asks the view model to re-sort the issue list by the category currently selected in the given
 * support state.
 */
package level.game.feature_support.presentation

import androidx.compose.runtime.State

import level.game.feature_support.events.SupportEvents
import level.game.feature_support.events.SupportState

suspend fun sortIssuesEffect(
    viewModel: SupportViewModel,
    supportState: State<SupportState>
) {
    viewModel.onEvent(SupportEvents.SortIssueList(supportState.value.selectedCategory))
}
