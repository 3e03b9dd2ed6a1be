/*
 * Decides which premium offer a signed-in user sees on the home screen, based on account age and
 * subscription status. It derives a subscribed-or-trial flag and turns created_at into a day
 * count. It then asks the revenue mapper for a new-user offer token and product details, and
 * writes the discounted product and offer days into the screen state. It also raises the premium
 * dialog once on day 2 for free users. Nothing happens when uuid or created_at is empty, or when a
 * discounted product is already in state.
 */
package level.game.ui

import kotlinx.coroutines.flow.update
import level.game.level_core.components.LevelUserType
import level.game.level_core.data.PremiumOfferResponse
import level.game.level_core.domain.User
import level.game.level_core.extensions.getDateAsYouWant
import level.game.level_core.extensions.getDifferenceBetweenDates
import level.game.level_core.extensions.getTodaysDate

class PremiumOfferCheck(
    private val user: User,
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke() {
        // True for subscription type id 1, or for a Google subscription in its free-trial phase
        // whose status is not "cancelled" in any letter case. A null status gives false, because
        // null == false fails.
        val freeTrialOrSubscribed = if (user.subscription_type == null || user.subscription_type?.id != 1) {
            if (user.google_subscription?.free_trial_phase == true && user.google_subscription?.status?.equals(
                    "cancelled",
                    ignoreCase = true
                ) == false
            )
                true
            else
                false
        } else
            true
        if (!user.uuid.isNullOrEmpty() && ((user.uuid?.length ?: 0) > 0)) {
            // A discounted product already in state skips the whole check, so later user emissions
            // don't fetch offers again.
            if (viewModel.screenStateFlow.value.discountedProductData == null) {
                if (viewModel.dataPreferencesManager.userDeviceType
                        .isNullOrEmpty()
                ) {
                    viewModel.revenueMapper.updateUserDeviceType()
                }
                if (!user.created_at.isNullOrEmpty() && ((user.created_at?.length ?: 0) > 0)) {
                    // created_at is parsed as an ISO UTC timestamp and reduced to the same
                    // yyyy/MM/dd form as today's date, so the two can be compared as days.
                    val currentDate = getDateAsYouWant(
                        user.created_at ?: "",
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        "yyyy/MM/dd"
                    )
                    val dayCount = getDifferenceBetweenDates(
                        startDate = currentDate ?: "",
                        endDate = getTodaysDate("yyyy/MM/dd")
                    )
                    // Example: an unsubscribed user at dayCount 1 takes this branch and may get a
                    // discounted product. At dayCount 5 they take the next branch and only
                    // offerDays changes. Subscribed or trial users change neither.
                    if (dayCount <= 3 && !freeTrialOrSubscribed) {
                        val offer =
                            viewModel.revenueMapper.getOfferTokenForNewUser(dayCount.toInt()) ?: PremiumOfferResponse()
                        if (offer.offer.productId != null) {
                            val productDetail =
                                viewModel.revenueMapper.getOfferedProductDetails(
                                    offer.offer.productId ?: "",
                                    offer.offer.offerId
                                )
                            if (productDetail != null) {
                                viewModel.screenStateFlow.update {
                                    it.copy(discountedProductData = productDetail)
                                }
                            }
                        }
                        // offerDays is written even when no product id or product details came
                        // back; it then comes from a default PremiumOfferResponse.
                        viewModel.screenStateFlow.update {
                            it.copy(
                                offerDays = offer.offer.offerDays
                            )
                        }
                    } else if (!freeTrialOrSubscribed) {
                        val offer =
                            viewModel.revenueMapper.getOfferTokenForNewUser(dayCount.toInt()) ?: PremiumOfferResponse()
                        viewModel.screenStateFlow.update {
                            it.copy(
                                offerDays = offer.offer.offerDays
                            )
                        }
                    }
                    if(dayCount == 2 && !viewModel.dataPreferencesManager.thirdDayRatingShown){
                        if(viewModel.levelContext.userType.value == LevelUserType.FREE) {
                            // The flag is stored before the dialog is shown, so the day-2 prompt
                            // appears only once while the flag stays set.
                            viewModel.dataPreferencesManager.thirdDayRatingShown = true
                            viewModel.levelContext.premiumDialogVisible.value = true
                        }
                    }
                }
            }
        }
    }
}
