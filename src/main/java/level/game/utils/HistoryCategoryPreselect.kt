/*
 * Selects the history category named by the screen's activity type, once the loaded history state
 * can accept it, and records this by setting visibleState.
 */
package level.game.utils

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import level.game.feature_history.presentation.HistoryScreenState
import level.game.feature_history.presentation.HistoryViewModel
import level.game.level_core.constants.Screens
import level.game.level_core.extensions.getActivityNameFromType

class HistoryCategoryPreselect(
    private val screen: Screens.HistoryScreen,
    private val model: HistoryViewModel,
    private val visibleState: MutableState<Boolean>,
    private val historyState: State<HistoryScreenState>
) {
    fun invoke() {
        // While visibleState is true, every call does nothing.
        if (!visibleState.value) {
            val requested = screen.activityType
            // With a null activity type, an empty historyItems list or a name missing from
            // categories, nothing changes and a later call checks again.
            if (requested != null && historyState.value.categories.contains(
                    getActivityNameFromType(
                        requested,
                    )
                ) &&
                historyState.value.historyItems.isNotEmpty()
            ) {
                // Set before the selection, so later calls skip.
                visibleState.value = true
                model.onCategorySelected(getActivityNameFromType(requested))
            }
        }
    }
}
