package level.game.feature_payments.data

import com.google.gson.annotations.SerializedName

/**
 * Answer of the product-discount lookup of the payment page: one entry per product that may carry
 * a discount for this user.
 */
data class UserPurchaseDetails(
    @SerializedName("product_discount_data")
    val product_discount_data: List<ProductDiscountData>? = null
)

data class ProductDiscountData(
    @SerializedName("product_id")
    val product_id: String? = null,
    @SerializedName("currency_symbol")
    val currency_symbol: String? = null,
    @SerializedName("discount_available")
    val discount_available: Boolean? = null
)
