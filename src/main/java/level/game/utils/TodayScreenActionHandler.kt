/*
 * Runs one of three Today-screen actions chosen by actionType, and logs a button click first.
 * Action 0 hides the grace and hold period notices. Action 1 starts editing shortcuts. Any other
 * value cancels editing through clearScreenSelections.
 */
package level.game.utils

import kotlinx.coroutines.flow.update
import level.game.feature_today.presentation.viewmodels.TodayViewModel
import level.game.level_core.data.EventHelper

class TodayScreenActionHandler(
    private val eventHelper: EventHelper,
    private val todayViewModel: TodayViewModel,
    private val actionType: Int
) : () -> Unit {
    override fun invoke() {
        when (actionType) {
            0 -> {
                eventHelper.buttonClickedEvent("Grace Period Close", "Today")
                // update applies the copy atomically to the view model's state flow, so other
                // updates running at the same time are not lost.
                todayViewModel.mutableScreenState.update {
                    it.copy(isGracePeriod = false, isHoldPeriod = false)
                }
            }
            1 -> {
                eventHelper.buttonClickedEvent("Edit Shortcuts", "Today", "Explore")
                // Enter edit mode, offering only the shortcuts not already chosen
                todayViewModel.mutableScreenState.update {
                    val selected = it.todayDynamicUserPrefExploreItems
                    it.copy(
                        todayDynamicUserPrefExploreItemsEdit = selected,
                        todayExploreItemsEditUnselected = it.todayDynamicAllExploreItems.filter { item ->
                            item !in selected
                        },
                        startedEditingUserPref = true
                    )
                }
            }
            else -> {
                eventHelper.buttonClickedEvent("Edit Shortcuts Cancel", "Today", "Explore")
                todayViewModel.clearScreenSelections()
            }
        }
    }
}
