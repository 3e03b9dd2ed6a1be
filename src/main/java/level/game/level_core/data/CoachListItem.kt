/*
 * Holds one coach entry parsed from JSON by Gson, where the serialized names map snake_case keys
 * onto the Kotlin properties. It also offers a text-search helper and an id-based hash.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class CoachListItem(
    val id: Int = 0,
    val name: String = "",
    val description: String = "",
    @SerializedName("is_trending_coach")
    val isTrending: Int = 0,
    @SerializedName("is_followed_coach")
    val isFollowed: Int = 0,
    @SerializedName("thumbnail_details")
    val thumbnailLg: String = "",
    val followers: Int = 0,
    val likes: Int = 0,
    @SerializedName("thumbnail_circle")
    val circleThumbnail: String = "",
    @SerializedName("monthtly_plays")
    val monthlyListeners: Int = 0,
    val language: Int = 0,
    @SerializedName("content_technique")
    val contentTechnique: Int = 0
) {
    // Case-insensitive match against the name and the trimmed name and description.
    fun doesMatchSearchQuery(query: String): Boolean {
        val matchingVales = listOf(
            name,
            name.trim(),
            description.trim(),
        )
        // An empty query matches every item, because any string contains the empty string. The any
        // call stops at the first field that matches.
        return matchingVales.any { value ->
            value.contains(query, ignoreCase = true)
        }
    }

    // Items are hashed by id only.
    override fun hashCode(): Int = id
}
