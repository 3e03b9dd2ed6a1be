package level.game.feature_today.presentation.viewmodels

import kotlinx.coroutines.flow.update
import level.game.level_core.data.PremiumOfferResponse
import level.game.level_core.extensions.getDateAsYouWant
import level.game.level_core.extensions.getDifferenceBetweenDates
import level.game.level_core.extensions.getTodaysDate

/**
 * Loads the premium-offer token for a non-premium user who joined within the
 * last week and publishes the discounted product to the screen state.
 */
class PremiumOfferDiscountLoader(
    private val viewModel: TodayViewModel,
    private val userType: String,
) {
    suspend operator fun invoke() {
        val createdAt = viewModel.userState.value.created_at
        // Without a creation date there is no age to check, so no offer is loaded.
        if (createdAt.isNullOrEmpty()) return

        // The ISO UTC timestamp with milliseconds is cut down to yyyy/MM/dd, so the difference
        // counts calendar days.
        val createdAtInDate = getDateAsYouWant(
            createdAt,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy/MM/dd"
        )
        val daysBetween = getDifferenceBetweenDates(
            startDate = createdAtInDate ?: "", endDate = getTodaysDate("yyyy/MM/dd")
        )
        var tempBannerOffers: PremiumOfferResponse? = null
        // Only a non-premium user at most 7 days old keeps an offer. Every other case leaves
        // tempBannerOffers null and returns below.
        when {
            daysBetween <= 7 && userType != "Level Premium User" -> {
                val offers = viewModel.revenueMapper.getOfferTokenForNewUser(
                    daysBetween
                )
                tempBannerOffers = offers
            }
            userType != "Level Premium User" -> {
                viewModel.revenueMapper.getOfferTokenForNewUser(
                    daysBetween
                )
            }
        }
        if (tempBannerOffers == null) return

        //Get discounted offer
        val discountedOffer = tempBannerOffers.offer

        //Fetch the offered product details
        if (discountedOffer.productId.isEmpty() || discountedOffer.offerId.isEmpty()) return
        val productDetails = viewModel.revenueMapper.getOfferedProductDetails(
            discountedOffer.productId, discountedOffer.offerId
        )
        // When the product details cannot be fetched, discountedProductData in state is left as it
        // was.
        if (productDetails == null) return

        //Update details
        productDetails.bannerTitle = discountedOffer.bannerTitle ?: ""
        productDetails.bannerDescription = discountedOffer.bannerDescription ?: ""
        productDetails.bannerType = tempBannerOffers.bannerType
        productDetails.coachUrl = tempBannerOffers.coachUrl

        //Set to screen ui
        val _screenState = viewModel.mutableScreenState
        _screenState.update {
            it.copy(discountedProductData = productDetails)
        }
    }
}
