/*
 * Wraps a response whose only field is a string id, without default.
 */
package level.game.level_core.data

data class ResponseWithIdOnly(
    val id : String
)
