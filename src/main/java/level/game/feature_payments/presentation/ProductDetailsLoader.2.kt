/*
 * Requests product details for each subscription product id in the payment page state, passing the
 * offer's ids and percentage with every request.
 */
package level.game.feature_payments.presentation

import level.game.feature_payments.data.OfferData

class ProductDetailsLoader(
    private val viewModel: PaymentsViewModel,
    private val offerData: OfferData
) {


    operator fun invoke(
    ) {
        viewModel.paymentPageState.value.subProductIds.forEach { id ->
            val productId = offerData.productId
            val offerId = offerData.offerId
            val offerPercent = offerData.offerPercent
            // Only the id equal to the offer's productId gets the banner title, so with ids a and
            // b and offer product b, a gets an empty title.
            val bannerTitle = when (id) {
                offerData.productId -> offerData.bannerTitle
                else -> ""
            }
            // Launches the product details lookup in the view model's scope
            viewModel.getProductDetailsByProductIds("subs", id, offerId, productId, offerPercent, bannerTitle)
        }
    }
}
