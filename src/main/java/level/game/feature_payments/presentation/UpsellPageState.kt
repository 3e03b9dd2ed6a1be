/*
 * Holds the UI state for an upsell page. Every field has a default, so UpsellPageState() gives an
 * empty page: the Triple holds nulls, the plans and page data are null, and the lists are empty.
 * The selected product is "level.game.annual", and the background gradient is two empty strings
 * with zero.
 */
package level.game.feature_payments.presentation

import kotlin.Triple
import level.game.feature_payments.data.PaymentFAQsResponse
import level.game.feature_payments.domain.ProductCardDetails
import unnamed.NewPaymentPageData
import unnamed.NewPaymentPageResponse
import level.game.level_core.data.DiscountedProductData

data class UpsellPageState(
    val upsellProductDetails: Triple<*,*,*> = Triple(null, null, null),
    val recommendedPlan: ProductCardDetails? = null,
    val otherPlans: List<*> = emptyList<Any>(),
    val selectedProductId: String = "level.game.annual",
    val faqs: PaymentFAQsResponse? = null,
    val upsellPageUiData: NewPaymentPageResponse? = null,
    val bgGradient: Triple<String, String, Int> = Triple("", "", 0),
    val currentProductId: String? = null,
    val productCardDetails: List<ProductCardDetails> = emptyList(),
    val newPaymentPageData: NewPaymentPageData? = null,
    val discountDetails: DiscountedProductData? = null,
)
