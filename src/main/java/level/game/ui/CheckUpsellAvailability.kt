/*
 * Offers a discounted annual product to premium users. It counts the days from today to the
 * premium end date, asks the repository whether an upsell fits that span, and stores the offered
 * product details in the screen state. Non-premium users, users with a missing end date and the
 * excluded subscription types leave the state unchanged.
 */
package level.game.ui

import kotlinx.coroutines.flow.update
import level.game.level_core.components.LevelUserType
import level.game.level_core.extensions.getDifferenceBetweenDates
import level.game.level_core.extensions.getTodaysDate

suspend fun checkUpsellAvailability(
    levelUserType: LevelUserType,
    viewModel: HomeViewModel
) {
    val stateFlow = viewModel.screenStateFlow
    if (levelUserType == LevelUserType.PREMIUM) {
        val premiumTillDate = stateFlow.value.currentUser.premium_till
        if (!premiumTillDate.isNullOrEmpty()) {
            val days = getDifferenceBetweenDates(
                startDate = getTodaysDate("yyyy/MM/dd"),
                endDate = premiumTillDate
            )
            // The repository is queried before the plan-type check, so the query runs even when
            // the type alone would cancel the offer.
            val isAvailable = viewModel.homeRepo.isUpsellAvailable(days)
            // Annual, lifetime, gifted and in-app plans get no upsell offer
            if (stateFlow.value.currentUser.google_subscription?.subscription_type.isNullOrEmpty() ||
                stateFlow.value.currentUser.google_subscription?.subscription_type?.contains(
                    "Annual",
                    true
                ) == true ||
                stateFlow.value.currentUser.google_subscription?.subscription_type == "YEARLY" ||
                stateFlow.value.currentUser.google_subscription?.subscription_type == "ANUAL" ||
                stateFlow.value.currentUser.google_subscription?.subscription_type == "Annually" ||
                stateFlow.value.currentUser.google_subscription?.subscription_type == "lifetime" ||
                stateFlow.value.currentUser.google_subscription?.subscription_type?.contains(
                    "GIFTING"
                ) == true ||
                stateFlow.value.currentUser.google_subscription?.subscription_type == "IAP" ||
                !isAvailable
            ) {
                // A null subscription object also counts as an empty type, so users without one
                // never reach the offer. Returning here keeps any earlier upsellPlanDetails rather
                // than clearing them.
                return
            }
            val offeredProduct = viewModel.revenueMapper.getOfferedProductDetails(
                "level.game.annual",
                "offer-33"
            )
            stateFlow.update {
                it.copy(
                    upsellPlanDetails = offeredProduct
                )
            }
        }
    }
}
