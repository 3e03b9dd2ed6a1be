/*
 * Totals for four activity kinds. Each defaults to a zeroed total but may still be set to null.
 */
package level.game.level_core.domain

data class ActivityHistory(
    val meditation: ActivityTotal? = ActivityTotal(),
    val music: ActivityTotal? = ActivityTotal(),
    val workout: ActivityTotal? = ActivityTotal(),
    val sleep: ActivityTotal? = ActivityTotal()
)
