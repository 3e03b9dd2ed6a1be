/*
 * Pairs an id with two independent boolean flags, grace and hold.
 */
package level.game.level_core.data

data class GracePeriodResponse(
    val id:Int,
    val grace:Boolean,
    val hold:Boolean
)
