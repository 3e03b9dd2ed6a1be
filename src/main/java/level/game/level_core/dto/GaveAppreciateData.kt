/*
 * Holds an id, a message and an applause count as one immutable value.
 */
package level.game.level_core.dto

data class GaveAppreciateData(
    val id:Int,
    val message:String,
    val applause:Int
)
