/*
 * Wraps the recommendation endpoint's body, whose payload sits under "response".
 */
package level.game.feature_music.data

data class RecommendedForYou(
    val response: RecommendedForYouResponse
)
