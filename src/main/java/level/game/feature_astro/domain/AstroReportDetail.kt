/*
 * Holds one report record read from JSON, combining user details, a chart image string, a summary,
 * key traits and planetary data into one immutable value.
 */
package level.game.feature_astro.domain

import com.google.gson.annotations.SerializedName

/**
 * For Gson, each SerializedName annotation maps a snake_case JSON key onto its camelCase property,
 * while planetaryData keeps the same key.
 */
@kotlinx.serialization.Serializable
data class AstroReportDetail(
    val id: Int,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("report_id")
    val reportId: Int,
    val validity: String,
    @SerializedName("user_data")
    val userData: AstroUserDetail,
    @SerializedName("chart_image")
    val chartImage: String,
    val summary: String,
    @SerializedName("key_traits")
    val keyTraits: List<KeyTrait>,
    @SerializedName("planetaryData")
    val planetaryData: List<PlanetaryData>
)
