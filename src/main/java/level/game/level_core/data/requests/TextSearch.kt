/*
 * Gson request body that carries a single integer under the text_search key.
 */
package level.game.level_core.data.requests

import com.google.gson.annotations.SerializedName

data class TextSearch(
    @SerializedName("text_search")
    val textSearch: Int
)
