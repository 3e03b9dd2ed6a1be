/*
 * Holds a message string and a boolean status flag for a sleep page.
 */
package level.game.level_core.data

data class SleepPage(
    val message: String,
    val status: Boolean
)
