/*
 * Holds an onboarding payload read by Gson, with snake_case JSON keys mapped to the second-screen
 * fields and an optional nested meditation activity.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName

data class OnboardingResponse(
    val id: String = "",
    val message: String = "",
    val title: String = "",
    @SerializedName("second_screen_image") val secondScreenImage: String = "",
    @SerializedName("second_screen_button_text") val secondaryScreenButtonText: String = "",
    @SerializedName("second_page_description") val secondaryPageDescription: String = "",
    val meditation: ActivityResponse? = null
)
