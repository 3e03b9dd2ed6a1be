/*
 * Gson model of the save reply, holding a message and the field names listed under
 * inserted_fields.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

data class WorkoutPlannerSaveDataResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("inserted_fields")
    val insertedFields: List<String>
)
