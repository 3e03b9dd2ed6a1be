/*
 * Gson-mapped model of a welcome section: an id, a title, two display flags and a list of
 * activities read from the JSON key "data".
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

import level.game.level_core.domain.ActivityResponse

/**
 * The see-all flag is read from the JSON key is_sell_all_visible, whose name differs from the
 * property's.
 */
data class NewUserWelcomeResponse(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("title") val title: String = "",
    @SerializedName("is_sell_all_visible") val isSeeAllVisible: Boolean = false,
    @SerializedName("show_chat_bot") val showChatBot: Boolean = false,
    @SerializedName("data") val welcomeItem: List<ActivityResponse> = emptyList()
)
