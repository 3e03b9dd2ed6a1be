/*
 * Holds a count-and-xp total for each of four activities, all zero by default.
 */
package level.game.feature_hall_of_fame.data

data class ActivityHistory(
    val meditation: ActivityTotal = ActivityTotal(),
    val music: ActivityTotal = ActivityTotal(),
    val workout: ActivityTotal = ActivityTotal(),
    val sleep: ActivityTotal = ActivityTotal()
)
