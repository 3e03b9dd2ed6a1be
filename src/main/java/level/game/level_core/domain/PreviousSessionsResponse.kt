/*
 * Page of previous sessions; Gson maps the JSON keys data and get_started onto activities and
 * getStarted.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName

/**
 * Paging defaults begin at page 1 with zero pages and zero items.
 */
data class PreviousSessionsResponse(
    val title: String = "",
    @SerializedName("data")
    val activities: List<ActivityResponse> = emptyList(),
    val id: Int = 0,
    @SerializedName("get_started")
    val getStarted: List<ActivityResponse> = emptyList(),
    val pageNo: Int = 1,
    val totalPages: Int = 0,
    val total: Int = 0
)
