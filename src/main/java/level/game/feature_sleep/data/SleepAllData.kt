/*
 * Pairs an id with a list of sleep categories.
 */
package level.game.feature_sleep.data

data class SleepAllData(
    val id: Int,
    val data: List<SleepCategory>
)
