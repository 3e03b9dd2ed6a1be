package level.game.level_core.data

import com.google.gson.annotations.SerializedName

// API response model for a journey rating
data class JourneyRatingResponse(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("feedback") val feedback: String = "",
    @SerializedName("rating") val rating: Int = 0
)
