package level.game.level_core.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

// ── Response Models ──────────────────────────────────────────────────────────

@Serializable
data class VoiceSearchResponse(
    val id: Int,
    @SerializedName("processing_time")
    val processingTime: String,
    val query: String,
    val recommendations: List<RecommendationCategory>,
    @SerializedName("supersoul_product")
    val superSoulProduct: SuperSoulProduct? = null
)
