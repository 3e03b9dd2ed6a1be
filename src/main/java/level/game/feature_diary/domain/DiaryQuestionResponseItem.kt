/*
 * Holds one question entry; Gson maps show_refresh_btn and details_id onto the two camel-case
 * fields, and the rest by name.
 */
package level.game.feature_diary.domain

import com.google.gson.annotations.SerializedName

data class DiaryQuestionResponseItem(
    @SerializedName("show_refresh_btn")
    val showRefreshBtn: Boolean = false,
    @SerializedName("details_id")
    val detailsId: Int = 0,
    val id: Int = 0,
    val question: String = "",
    val title: String = ""
)
