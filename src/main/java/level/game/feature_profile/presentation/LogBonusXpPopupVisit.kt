/*
 * Logs a page visit event naming the Bonus XP Popup page and Leagues.
 */
package level.game.feature_profile.presentation

import level.game.level_core.data.EventHelper

private inline fun logBonusXpPopupVisit(eventHelper: EventHelper) {
    eventHelper.pageVisitEvent(
        "Bonus XP Popup",
        "Leagues"
    )
}
