/*
 * Holds one poll option parsed from JSON: text, position, image, votes and voters.
 */
package level.game.level_core.data.responses

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson renames only is_voted and option_id.
 */
@Serializable
data class PollOptionResponse(
    val text: String,
    val position: Int,
    val imageUrl: String? = "",
    val votes: Int,
    val voters: List<String>? = emptyList(),
    @SerializedName("is_voted") val isVoted: Boolean,
    @SerializedName("option_id") val id: String,
)
