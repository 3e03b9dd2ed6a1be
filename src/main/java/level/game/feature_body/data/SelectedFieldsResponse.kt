/*
 * Holds the same pages and user details as SelectedFields, but both are nullable and default to
 * null.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

data class SelectedFieldsResponse(
    @SerializedName("pages")
    val pages: List<OnboardingPage>? = null,

    @SerializedName("user_details")
    val userDetails: UserDetails? = null
)
