/*
 * Pairs a message with a boolean status; neither has a default, so both must be supplied.
 */
package level.game.level_core.data

data class TodayPage(val message: String, val status: Boolean)
