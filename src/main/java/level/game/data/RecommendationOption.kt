/*
 * Immutable value pairing a display name and image URL with an integer activity type.
 */
package level.game.data

data class RecommendationOption(val name : String, val imageUrl: String, val activityType : Int)
