/*
 * Holds a current streak count, per-date flags and a recovery count.
 */
package level.game.level_core.data

data class WidgetData(
    val currentStreak: Int,
    val dates: Map<String, Boolean>,
    val recoveries: Int
)
