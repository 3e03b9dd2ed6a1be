/*
 * Wraps a single status string as a reason value.
 */
package level.game.level_core.domain

data class Reason(
    val status: String
)
