package level.game.utils

import level.game.feature_payments.presentation.PaymentPageEvents
import level.game.feature_payments.presentation.PaymentsViewModel
import level.game.level_core.data.EventHelper

class WrapOutroPageVisit(
    private val eventHelper: EventHelper,
    private val productId: String,
    private val paymentsViewModel: PaymentsViewModel
) {
    /**
     * Records the page visit for the wrap offer page and fires GetDiscountedProductData
     * for [productId] (only when non-empty).
     */
    suspend operator fun invoke() {
        // The visit is logged before the product check, so it is recorded even when productId is
        // empty.
        eventHelper.pageVisitEvent(
            pageName = "Wrap Offer Page",
            imFrom = "Wrap Outro Page"
        )
        if (productId.isNotEmpty()) {
            paymentsViewModel.onEvent(PaymentPageEvents.GetDiscountedProductData(productId))
        }
    }
}
