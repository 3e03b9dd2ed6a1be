/*
 * Top-level year-end reflection payload that Gson maps from JSON, carrying integer id, goal and
 * sub_goal values plus the nested pages and bottom sheet.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class YearEndReflectionResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("goal")
    val goal: Int,
    @SerializedName("sub_goal")
    val subGoal: Int,
    @SerializedName("pages")
    val pages: YearEndPages,
    @SerializedName("bottom_sheet")
    val bottomSheet: YearEndBottomSheet
)
