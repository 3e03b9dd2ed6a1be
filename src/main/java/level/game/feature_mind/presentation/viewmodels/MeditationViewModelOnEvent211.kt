/*
 * Loads a discounted premium offer into main screen state for a user with a uuid who has none
 * stored yet. It reads the user snapshot, works out paid and trial status, and measures the
 * account's age in days from created_at. Accounts older than seven days and subscribed users get
 * no banner. When both product and offer ids come back, the product details receive the banner
 * fields and are stored.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update
import level.game.level_core.data.PremiumOfferResponse
import level.game.level_core.extensions.getDateAsYouWant
import level.game.level_core.extensions.getDifferenceBetweenDates
import level.game.level_core.extensions.getTodaysDate

suspend fun MeditationViewModel.loadDiscountedOffer(){
    val user = userState.value

    val activePaidSubscription = user.subscription_type?.id == 1

    val activeTrialSubscription = user.google_subscription?.let {
        // A trial counts as active only while its status is present and is not "cancelled",
        // compared ignoring case; no Google subscription gives false.
        it.free_trial_phase && it.status != null && it.status.equals("cancelled",true).not()
    } ?: false

    if (user.uuid.isNullOrEmpty().not() && _mainScreenState.value.discountedProductData == null){
        if (preferencesManager.userDeviceType.isEmpty()){
            revenueMapper.updateUserDeviceType()
        }

        val created_at = user.created_at
        // Without a creation date no age can be measured, so the method returns before any offer
        // call.
        if (created_at.isNullOrEmpty()) return

        val modifiedDate = getDateAsYouWant(
            created_at,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy/MM/dd"
        )
        val differenceBetweenDates = getDifferenceBetweenDates(
            startDate = modifiedDate ?: "",
            endDate = getTodaysDate("yyyy/MM/dd")
        )

        // Example: an unsubscribed account created nine days ago has a difference of 9, so it
        // takes this branch, still requests the offer token and returns without a banner.
        if (differenceBetweenDates > 7 || activePaidSubscription || activeTrialSubscription){
            if ((activePaidSubscription || activeTrialSubscription).not()){
                revenueMapper.getOfferTokenForNewUser(differenceBetweenDates, page = 2)
            }
            return
        }

        val offeredProductResponse = revenueMapper.getOfferTokenForNewUser(differenceBetweenDates, page = 2) ?: PremiumOfferResponse()
        when {
            offeredProductResponse.offer.productId.isNotEmpty() && offeredProductResponse.offer.offerId.isNotEmpty() -> {
                val data = revenueMapper.getOfferedProductDetails(
                    offeredProductResponse.offer.productId,
                    offeredProductResponse.offer.offerId
                )
                data?.let { offerData->
                    offerData.bannerTitle = offeredProductResponse.offer.bannerTitle  ?:""
                    offerData.bannerDescription = offeredProductResponse.offer.bannerDescription ?:""
                    offerData.bannerType = offeredProductResponse.bannerType
                    offerData.coachUrl = offeredProductResponse.coachUrl  ?:""
                    _mainScreenState.update { mainScreenDates->
                        mainScreenDates.copy(
                            discountedProductData = data
                        )
                    }
                }

            }
            else -> {

            }
        }
    }
}
