/*
 * Gson-mapped response pairing an id, -1 by default, with its journal data.
 */
package level.game.level_core.data.responses

import com.google.gson.annotations.SerializedName

data class PostJournalResponse(
    @SerializedName("id")
    val id: Int = -1,
    @SerializedName("journal")
    val journal: JournalPostData = JournalPostData(),
)
