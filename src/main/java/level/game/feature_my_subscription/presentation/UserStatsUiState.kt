package level.game.feature_my_subscription.presentation

import level.game.level_core.data.DiscountedProductData
import level.game.level_core.data.PaymentProcessor
import level.game.level_core.data.SubscriptionDetails
import level.game.level_core.domain.ProfileAnalyticsResponse

/**
 * Only isTrailCancellation has a default (false). Every other field, including the nullable ones,
 * must be passed explicitly.
 */
data class UserStatsUiState(
    val isLoading: Boolean,
    val userStats: ProfileAnalyticsResponse?,
    val userSubscriptionDetails: SubscriptionDetails?,
    val cancellationOfferPurchaseState: PaymentProcessor.ProductState,
    val updatePaymentDate: String,
    val canPurchaseCancellationOffer: Boolean,
    val currentSubscribedProdId: String,
    val discountedProductData: DiscountedProductData?,
    val testimonials: List<TestimonialObject>,
    val isTrailCancellation: Boolean = false,
    val isCancellationLoading: Boolean,
)
