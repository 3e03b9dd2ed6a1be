/*
 * Gson model of completion totals; time spent and XP arrive as text and default to empty.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("completed_count")
    val completedCount: Int,

    @SerializedName("time_spent")
    val timeSpent: String = "",

    @SerializedName("xp_gained")
    val xpGained: String = ""
)
