/*
 * Holds one page of coach content: a title, its image list and a footer string.
 */
package level.game.level_core.yearly_wrap.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson fills id from "page_id" and name from "title".
 */
data class CoachMessage(
    @SerializedName("page_id")
    val id: Int,
    @SerializedName("title")
    val name: String,
    val data: List<ImageUrl>,
    val footer: String
)
