/*
 * Gson model of the onboarding reply, holding the user's selected fields and whether the birthday
 * and gender are available.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

/**
 * isGenderAvailable defaults to true only for Kotlin callers that leave it out.
 */
data class WorkoutPlannerOnboardingResponse(
    @SerializedName("selectedFields")
    val selectedFields: SelectedFields,
    @SerializedName("isBirthdayAvailable")
    val isBirthdayAvailable: Boolean,
    @SerializedName("isGenderAvailable")
    val isGenderAvailable: Boolean = true
)
