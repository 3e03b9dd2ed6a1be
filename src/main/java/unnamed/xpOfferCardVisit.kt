/*
 * Logs an XP Offer Card visit on Today, tagged with the offer's name.
 */
package unnamed

import level.game.level_core.data.EventHelper
import level.game.level_core.data.XPShopOfferItem

fun xpOfferCardVisit(eventHelper: EventHelper, xpShopOfferItem: XPShopOfferItem) {
  eventHelper.pageVisitEvent("XP Offer Card", "Today", xpShopOfferItem.name)
}
