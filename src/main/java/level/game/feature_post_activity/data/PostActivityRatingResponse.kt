/*
 * Holds the single message string of a response, empty when none is given.
 */
package level.game.feature_post_activity.data

import kotlinx.serialization.Serializable

@Serializable
data class PostActivityRatingResponse(
    val message: String = ""
)
