/*
 * One prompt group with an id, a name and its activities. The defaults give an empty list, zero or
 * an empty string when a field is absent.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName
import level.game.level_core.domain.ActivityResponse

data class DiaryPromptsResponseItem(
    @SerializedName("data")
    val data: List<ActivityResponse> = listOf(),
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = ""
)
