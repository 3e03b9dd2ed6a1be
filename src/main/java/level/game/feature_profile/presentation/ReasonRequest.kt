/*
 * Pairs a user string with a reason string in one value.
 */
package level.game.feature_profile.presentation

data class ReasonRequest(
    val user: String,
    val reason: String
)
