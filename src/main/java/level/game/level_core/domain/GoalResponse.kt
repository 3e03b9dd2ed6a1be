/*
 * Holds a server reply with an id, message, title, button label and a list of Goal items, each
 * defaulting to zero, blank or empty when absent.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class GoalResponse(
    @SerializedName("id") val id : Int = 0,
    @SerializedName("message") val message : String = "",
    @SerializedName("title") val title : String = "",
    @SerializedName("button_text") val buttonText : String = "",
    @SerializedName("data") val data : List<Goal> = emptyList()
)
