/*
 * Picks a name for the league result sheet and logs it as a page visit under "Leagues".
 */
package level.game.level_core.components

import level.game.level_core.data.EventHelper

fun leagueSheetPageVisit(
    eventHelper: EventHelper,
    isRetained: Boolean,
    currentLeague: Int,
    rankChange: Int
) {
    // Order matters: a retained player outside league 0 gets the retain sheet whatever rankChange
    // is; otherwise 0 gives the warning, negative the demotion and positive the promotion sheet.
    val pageName = when {
        isRetained && currentLeague != 0 -> "Retain League Sheet"
        rankChange == 0 -> "Demotion Warning Sheet"
        rankChange < 0 -> "Demotion Sheet"
        else -> "Promotion Sheet"
    }
    eventHelper.pageVisitEvent(pageName, "Leagues")
}
