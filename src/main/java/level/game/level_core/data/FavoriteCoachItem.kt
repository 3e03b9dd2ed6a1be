/*
 * Favourite coach record; Gson reads snake_case coach_id and coach_thumbnail keys into these
 * properties.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class FavoriteCoachItem(
    val name: String,
    val occurrences: Int,
    @SerializedName("coach_id")
    val coachId: Int,
    @SerializedName("coach_thumbnail")
    val coachThumbnail: String
)
