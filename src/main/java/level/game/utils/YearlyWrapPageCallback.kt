/*
 * Handles one-argument yearly-wrap callbacks. Code 0 treats the argument as a page index, logging
 * that page's visit and storing it as the current page. Any other code treats it as a Boolean for
 * background audio.
 */
package level.game.utils

import kotlinx.coroutines.flow.update
import level.game.level_core.constants.EventsConstants
import level.game.level_core.yearly_wrap.YearlyWrapViewModel

class YearlyWrapPageCallback(
    val yearlyWrapViewModel: YearlyWrapViewModel,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when(type){
            0 -> {
                val it = arg as Int
                val page = it
                val title = EventsConstants.wrapPageTitles[page] ?: ""
                yearlyWrapViewModel.eventHelper.pageVisitEvent(title, "")
                yearlyWrapViewModel.mutableState.update { it.copy(currentPage = page) }
            }
            else -> {
                val enabled = arg as Boolean
                yearlyWrapViewModel.toggleBgAudio(enabled)
            }
        }
    }
}
