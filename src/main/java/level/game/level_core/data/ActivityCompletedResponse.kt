/*
 * Holds an id, a message, a series number and a coin count.
 */
package level.game.level_core.data

data class ActivityCompletedResponse(
    val id: Int,
    val message: String,
    val series: Int,
    val coins: Int
)
