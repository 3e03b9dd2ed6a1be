/*
 * Holds a title, a description and a nullable image link, read from img_url, for one referral
 * item.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class ReferralHowItem(
    val title: String = "",
    val description: String = "",
    @SerializedName("img_url")
    val imgUrl: String? = null
)
