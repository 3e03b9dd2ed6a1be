/*
 * Parsed body of the appreciateUser call, carrying an id, a message and an applause count.
 */
package level.game.feature_profile.domain

data class GaveAppreciateData(
    val id: Int,
    val message: String,
    val applause: Int
)
