/*
 * Models one referral FAQ entry, with Gson mapping snake_case keys to the timestamp and image
 * fields.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

/**
 * tags is untyped (Any?), so readers must check its runtime shape before use.
 */
data class ReferralFAQsListItem(
    val answer: String = "",
    @SerializedName("created_at")
    val createdAt: String = "",
    val id: Int = 0,
    val question: String = "",
    val tags: Any? = null,
    val type: String = "",
    @SerializedName("updated_at")
    val updatedAt: String = "",
    @SerializedName("img_url")
    val imgUrl:String? = null
)
