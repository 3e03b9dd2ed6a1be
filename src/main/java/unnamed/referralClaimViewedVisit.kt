/*
 * Logs a visit event for the referral claim view on Today.
 */
package unnamed

import level.game.level_core.data.EventHelper

fun referralClaimViewedVisit(eventHelper: EventHelper) {
  eventHelper.pageVisitEvent("Referral Claim Viewed", "Today")
}
