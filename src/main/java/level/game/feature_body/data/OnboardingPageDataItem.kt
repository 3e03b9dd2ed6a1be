/*
 * Describes one selectable entry on an onboarding page, bound to snake_case JSON keys through
 * SerializedName.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable and default to null.
 */
data class OnboardingPageDataItem(
    @SerializedName("goal")
    val goal: Int?=null,

    @SerializedName("active_status")
    val activeStatus: Int?=null,

    @SerializedName("title_text")
    val titleText: String?=null,

    @SerializedName("desc_text")
    val descText: String?=null,

    @SerializedName("image_url")
    val imageUrl: String?=null
)
