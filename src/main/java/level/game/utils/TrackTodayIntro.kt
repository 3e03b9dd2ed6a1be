/*
 * Logs a Today Intro page visit only while the V3 intro is shown and hasVisited is false.
 */
package level.game.utils

import level.game.event.HomeScreenState
import level.game.level_core.data.EventHelper

suspend fun trackTodayIntro(homeState: HomeScreenState, hasVisited: Boolean, eventHelper: EventHelper) {
    if (homeState.showTodayV3Intro && !hasVisited) { eventHelper.pageVisitEvent("Today Intro", "Today") }
}
