/*
 * Each close action logs a "Close" click through EventHelper, then changes HomeViewModel state.
 * callback0 and callback3 both dismiss the appreciation dialog and differ only in the "Today" or
 * "Mind" tag. callback1 skips recovery with true. callback2 stores today's date as the last
 * perfect date before hiding the perfect-week share sheet.
 */
package level.game.ui.bottom_sheet

import kotlinx.coroutines.flow.update
import level.game.event.HomeScreenState
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getTodaysDate
import level.game.ui.HomeViewModel

/**
 * Close actions for the home bottom sheets.
 */
class HomeSheetDismissAction(
    private val eventHelper: EventHelper,
    private val viewModel: HomeViewModel
) {
    fun callback0() {
        eventHelper.buttonClickedEvent("Close", "Design Rating", "Today")
        viewModel.dismissAppreciationDialog()
    }

    fun callback1(){
        eventHelper.buttonClickedEvent("Close", "Streak Recovery")
        viewModel.skipRecovery(true)
    }

    fun callback2(){
        eventHelper.buttonClickedEvent("Close","Perfect Week Share Sheet")
        viewModel.dataPreferencesManager.lastPerfectDate = getTodaysDate()
        // update applies copy to the current state atomically, changing only
        // showPerfectWeekShareSheet.
        viewModel.screenStateFlow.update { screen: HomeScreenState -> screen.copy(showPerfectWeekShareSheet = false) }
    }

    fun callback3() {
        eventHelper.buttonClickedEvent("Close", "Design Rating", "Mind")
        viewModel.dismissAppreciationDialog()
    }
}
