/*
 * Wraps a list of Data entries with an id and a message.
 */
package level.game.level_core.data

data class ActivityWeeklyStats(
    val data: List<Data>,
    val id: Int,
    val message: String
)
