/*
 * Holds one astrological report decoded from JSON, with its user object and list of sections
 * alongside plain text fields.
 */
package level.game.feature_astro.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class AstrologicalReport(
    @SerializedName("report_id") val reportId: Int,
    @SerializedName("user_id") val userId: String,
    @SerializedName("created_on") val createdOn: String,
    @SerializedName("image_url") val imageUrl: String,
    val title: String,
    val subtitle: String,
    val validity: String,
    @SerializedName("user_object") val userObject: UserObject,
    val sections: List<Section>
)
