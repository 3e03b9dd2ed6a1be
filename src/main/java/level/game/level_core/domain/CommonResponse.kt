/*
 * Reply pairing an identifier string with a message string.
 */
package level.game.level_core.domain

data class CommonResponse(
    val id: String,
    val message: String
)
