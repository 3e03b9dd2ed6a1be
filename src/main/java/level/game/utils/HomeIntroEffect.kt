/*
 * Logs a page-visit event with the mind intro labels only while the home state asks to show that
 * intro.
 */
package level.game.utils

import level.game.event.HomeScreenState
import level.game.level_core.data.EventHelper

class HomeIntroEffect(
    private val homeScreenState: HomeScreenState,
    private val eventHelper: EventHelper,
) {
    fun run() {
        if (homeScreenState.showMindV2Intro)
            eventHelper.pageVisitEvent("Mind Intro", "Today")
    }
}
