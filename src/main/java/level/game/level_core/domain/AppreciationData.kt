/*
 * One appreciation entry parsed by Gson, with its completion and view states kept as integers that
 * default to 0.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName

/**
 * Title and description have no annotation, so Gson matches them by property name.
 */
data class AppreciationData(

    @SerializedName("appreciation_id")
    val appreciationId: Int = 0,

    @SerializedName("isCompleted")
    val isCompleted: Int = 0,

    @SerializedName("isViewed")
    val isViewed: Int = 0,

    @SerializedName("extras")
    val extras: String? = "",

    @SerializedName("share_text")
    val shareText: String? = "",

    val title: String? = "",
    val description: String? = ""
)
