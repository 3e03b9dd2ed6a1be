/*
 * Suspending effect that reports a page visit through EventHelper when the screen state holds
 * discount data, using the banner title of the separately passed product.
 */
package level.game.feature_mind.presentation.screens

import level.game.feature_mind.presentation.states.MeditationMainScreenStates
import level.game.level_core.data.DiscountedProductData
import level.game.level_core.data.EventHelper

internal class MeditationMainScreenDiscountEffect(
    private val states: MeditationMainScreenStates,
    private val eventHelper: EventHelper,
    private val product: DiscountedProductData?
) {
    suspend fun run() {
        // The check reads the state's product, but the title comes from the constructor's product,
        // and a null product yields an empty title.
        if (states.discountedProductData != null) {
            eventHelper.pageVisitEvent("Discounted Product", "Today", product?.bannerTitle ?: "")
        }
    }
}
