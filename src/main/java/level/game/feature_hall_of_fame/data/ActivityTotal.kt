/*
 * Pairs a count with an xp sum; both start at zero.
 */
package level.game.feature_hall_of_fame.data

data class ActivityTotal(
    val count: Int = 0,
    val xp: Int = 0
)
