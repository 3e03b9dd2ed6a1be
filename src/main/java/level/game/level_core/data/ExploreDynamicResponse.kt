/*
 * Holds a list of explore items and an id, both defaulting when absent.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class ExploreDynamicResponse(
    val data: List<ExploreDynamicItemData> = listOf(),
    @SerializedName("id")
    val id: Int = 0
)
