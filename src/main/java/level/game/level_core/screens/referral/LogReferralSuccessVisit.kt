/*
 * Sends a page-visit event for the referral success screen through the given EventHelper, with two
 * fixed labels.
 */
package level.game.level_core.screens.referral

import level.game.level_core.data.EventHelper

internal fun logReferralSuccessVisit(eventHelper: EventHelper){
    eventHelper.pageVisitEvent(
        "Referral Success",
        "Enter Referral Code",
    )
}
