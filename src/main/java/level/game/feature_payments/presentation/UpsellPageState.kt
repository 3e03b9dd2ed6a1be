package level.game.feature_payments.presentation

import kotlin.Triple
import level.game.feature_payments.data.PaymentFAQsResponse
import level.game.feature_payments.domain.ProductCardDetails
import unnamed.NewPaymentPageResponse

/**
 * The Triple and list use star projections, so element types are not checked here;
 * selectedProductId defaults to "level.game.annual".
 */
data class UpsellPageState(
    val upsellProductDetails: Triple<*,*,*>,
    val recommendedPlan: ProductCardDetails?,
    val otherPlans: List<*>,
    val selectedProductId: String = "level.game.annual",
    val faqs: PaymentFAQsResponse?,
    val upsellPageUiData: NewPaymentPageResponse?,
)
