/*
 * Nullable counterpart of WorkoutPlannerOnboardingResponse that holds SelectedFieldsResponse
 * rather than SelectedFields.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

/**
 * When a constructor call leaves them out, both availability flags default to true and
 * selectedFields defaults to null.
 */
data class WorkoutPlannerOnboardingStruct(
    @SerializedName("selectedFields") val selectedFields: SelectedFieldsResponse? = null,
    @SerializedName("isBirthdayAvailable") val isBirthdayAvailable: Boolean? = true,
    @SerializedName("isGenderAvailable") val isGenderAvailable: Boolean? = true
)
