/*
 * Sends a page-visit event for the referral-code entry screen through the given EventHelper, with
 * two fixed labels.
 */
package level.game.level_core.screens.referral

import level.game.level_core.data.EventHelper

internal fun logEnterCodeVisit(eventHelper: EventHelper){
    eventHelper.pageVisitEvent(
        "Enter Referral Code",
        "Referral Information"
    )
}
