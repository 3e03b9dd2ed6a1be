/*
 * Holds a user id, which has a default, and an activity type.
 */
package level.game.feature_mind.data

data class RecommendationRequest(
    val userId: String = "test",
    val activityType: String
)
