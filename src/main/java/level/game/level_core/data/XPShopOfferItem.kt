/*
 * Holds one shop offer decoded by Gson. Each property is bound to its JSON key through
 * @SerializedName, so the Kotlin names can differ from the wire names.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can call.
 * Keys missing from the JSON then keep these defaults (empty string, 0 or false). The two
 * timestamps are the exception and stay null.
 */
data class XPShopOfferItem(
    @SerializedName("ID") val id: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("brand_name") val brandName: String = "",
    @SerializedName("short_description") val shortDescription: String = "",
    @SerializedName("long_description") val longDescription: String = "",
    @SerializedName("brand_imageURL") val brandImageURL: String = "",
    @SerializedName("x_code") val xCode: String = "",
    @SerializedName("coupon_code") val couponCode: String = "",
    @SerializedName("coins") val coins: Int = 0,
    @SerializedName("discount") val discount: Int = 0,
    @SerializedName("coupon_count") val couponCount: Int = 0,
    @SerializedName("brand_product_imageURL") val brandProductImageURL: String = "",
    @SerializedName("redirect_link") val redirectLink: String = "",
    @SerializedName("redeemed") val redeemed: Int = 0,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("highlight") val highlight: Int = 0,
    @SerializedName("tac") val tac: String = "",
    @SerializedName("is_free") val isFree: Boolean = false
)
