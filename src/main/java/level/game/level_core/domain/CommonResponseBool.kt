/*
 * Reply carrying an identifier and a boolean status flag.
 */
package level.game.level_core.domain

data class CommonResponseBool(
    val id: String,
    val status: Boolean
)
