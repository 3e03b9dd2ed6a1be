/*
 * Gson wrapper for a titled group of items, defaulting to 0, empty text and an empty list.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class StrugglingWithSomethingResponse(
    @SerializedName("id")
    val id:Int = 0,
    @SerializedName("title")
    val title:String = "",
    @SerializedName("data")
    val data:List<StrugglingWithSomethingItem> = emptyList()
)
