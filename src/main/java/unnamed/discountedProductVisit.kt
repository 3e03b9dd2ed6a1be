/*
 * Sends a Today-page visit event for the discounted product banner, and does nothing when no
 * product data exists.
 */
package unnamed

import level.game.feature_today.presentation.states.TodayScreenState
import level.game.level_core.data.DiscountedProductData
import level.game.level_core.data.EventHelper

fun discountedProductVisit(state: TodayScreenState, eventHelper: EventHelper) {
  val discountedProduct: DiscountedProductData? = state.discountedProductData
  if (discountedProduct != null) {
    var bannerTitle: String? = discountedProduct.bannerTitle
    // A missing banner title is sent as an empty string rather than null.
    if (bannerTitle == null) {
      bannerTitle = ""
    }

    eventHelper.pageVisitEvent("Discounted Product", "Today", bannerTitle)
  }
}
