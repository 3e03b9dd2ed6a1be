/*
 * Gson-mapped recommendation payload holding header, body and button text plus a list of
 * activities; each field has a default.
 */
package level.game.level_core.data.responses

import com.google.gson.annotations.SerializedName
import level.game.level_core.domain.ActivityResponse

/**
 * Every property has a default, so the class can also be built with no arguments.
 */
data class PostJournalActivityRecommendation(
    @SerializedName("header")
    val header: String = "",
    @SerializedName("body")
    val body: String = "",
    @SerializedName("data")
    val data: List<ActivityResponse> = emptyList(),
    @SerializedName("btn_text")
    val btnText: String = "",
)
