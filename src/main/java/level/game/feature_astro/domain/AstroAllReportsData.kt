/*
 * Carries one user's id-tagged list of reports; Gson reads the user id from the user_id key.
 */
package level.game.feature_astro.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class AstroAllReportsData(
    val id: Int,
    @SerializedName("user_id")
    val userId: String,
    val data: List<Report>
)
