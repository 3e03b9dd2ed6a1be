/*
 * Models a coach list entry parsed by Gson, with two thumbnail fields mapped from separate JSON
 * keys, and a case-insensitive search helper.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class CoachListResponseItem(
    val id: Int,
    @SerializedName("activity_type")
    val activityType: String,
    val name: String,
    val description: String,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String,
    @SerializedName("thumbnail_new_url")
    val thumbnail: String,
) {
    // Case-insensitive match against the name, activity type and the trimmed description.
    fun doesMatchSearchQuery(query: String): Boolean {
        val matchingVales = listOf(
            name,
            name.trim(),
            activityType,
            description.trim()
        )
        // Unlike the description, activityType is matched untrimmed, and an empty query matches
        // every entry.
        return matchingVales.any { value ->
            value.contains(query, ignoreCase = true)
        }
    }
}
