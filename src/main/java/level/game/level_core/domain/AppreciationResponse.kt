/*
 * Pairs an id with a list of AppreciationData entries, which defaults to empty.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName

data class AppreciationResponse(
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("data")
    val data: List<AppreciationData> = emptyList()
)
