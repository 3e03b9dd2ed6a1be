/*
 * Wraps the recommendation payload under a single response key.
 */
package level.game.feature_body.data

data class RecommendedForYou(val response: RecommendedForYouResponse)
