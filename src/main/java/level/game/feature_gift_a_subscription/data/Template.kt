/*
 * Holds one gift template's header, body and custom message texts plus full and cropped image
 * URLs, mapped from snake_case JSON keys by Gson.
 */
package level.game.feature_gift_a_subscription.data

import com.google.gson.annotations.SerializedName

data class Template(
    @SerializedName("body_text")
    val bodyText: String,
    @SerializedName("custom_message")
    val customMessage: String,
    @SerializedName("header_text")
    val headerText: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("cropped_img_url")
    val croppedImageUrl: String
)
