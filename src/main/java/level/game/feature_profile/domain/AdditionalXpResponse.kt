/*
 * Parsed body of the additional-XP call: an id, a message and an error string.
 */
package level.game.feature_profile.domain

data class AdditionalXpResponse(
    val id: Int,
    val message : String,
    val error : String,
)
