/*
 * Gson body for the create-campaign call. customDisplayId has no default and must be passed,
 * though it may be null. The default Gson skips null fields, so null redirects are left out of the
 * JSON.
 */
package level.game.level_deeplinks

import com.google.gson.annotations.SerializedName

data class FenbeLorCampaignRequest(
    @SerializedName("name") val name: String,
    @SerializedName("deeplink") val deeplink: String,
    @SerializedName("domain") val domain: String = "app.example",
    @SerializedName("is_shortlink") val isShortlink: Boolean = true,
    @SerializedName("custom_display_id") val customDisplayId: String?,
    @SerializedName("android_web_redirect") val androidWebRedirect: String? = null,
    @SerializedName("ios_web_redirect") val iosWebRedirect: String? = null
)
