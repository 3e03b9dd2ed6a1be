/*
 * Gson model of recent searches and tags; missing fields fall back to id zero and empty lists.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class SearchRecentAndTagItemResponse(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("recent")
    val recent: List<RecentSearchItem> = emptyList(),
    @SerializedName("tags")
    val tags: List<String> = emptyList()
)
