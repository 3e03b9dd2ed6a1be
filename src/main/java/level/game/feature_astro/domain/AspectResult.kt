/*
 * Carries one aspect reading with a rating, an affirmation, nested metadata and recommended
 * activities; every field has a default, so absent keys still yield a value.
 */
package level.game.feature_astro.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import level.game.level_core.domain.ActivityResponse

@Serializable
data class AspectResult(
    val title: String = "",
    val description: String = "",
    val rating: Int = 0,
    val affirmation: String = "",
    @SerializedName("meta-data")
    val metaData: AspectMetaData = AspectMetaData(),
    val recommendations: List<ActivityResponse> = listOf(),
)
