/*
 * Logs a click event when the pager settles on a tab other than the recorded one, then records
 * that page so repeated calls log once per change.
 */
package level.game.level_core.components

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import level.game.level_core.data.EventHelper

suspend fun reportTabChange(
    pagerState: PagerState,
    eventHelper: EventHelper,
    eventLabel: String,
    items: List<String>,
    eventParams: Map<String, String>,
    selectedTabIndex: MutableIntState
) {
    if (selectedTabIndex.intValue != pagerState.settledPage) {
        // A settled page past the end of items logs an empty label instead of failing.
        eventHelper.buttonClickedEvent(
            "Activity Description",
            eventLabel,
            items.getOrNull(pagerState.settledPage).orEmpty(),
            eventParams
        )
        selectedTabIndex.intValue = pagerState.settledPage
    }
}
