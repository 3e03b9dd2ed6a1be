package level.game.feature_my_subscription.presentation

import level.game.level_core.data.DiscountedProductData
import level.game.level_core.data.PaymentProcessor
import level.game.level_core.data.PaymentVoiceOfLevelItems
import level.game.level_core.data.SubscriptionDetails
import level.game.level_core.domain.ProfileAnalyticsResponse

/**
 * Every field has a default; MySubscriptionViewModel starts from UserStatsUiState().
 */
data class UserStatsUiState(
    val isLoading: Boolean = false,
    val userStats: ProfileAnalyticsResponse? = null,
    val userSubscriptionDetails: SubscriptionDetails? = null,
    val cancellationOfferPurchaseState: PaymentProcessor.ProductState = PaymentProcessor.ProductState.PRODUCT_STATE_UNPURCHASED,
    val updatePaymentDate: String = "",
    val canPurchaseCancellationOffer: Boolean = true,
    val currentSubscribedProdId: String = "",
    val discountedProductData: DiscountedProductData? = null,
    val testimonials: List<PaymentVoiceOfLevelItems> = emptyList(),
    val isTrailCancellation: Boolean = false,
    val isCancellationLoading: Boolean = false,
)
