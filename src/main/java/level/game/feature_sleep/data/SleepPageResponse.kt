/*
 * Holds category groups plus one separate recommendation group under an id.
 */
package level.game.feature_sleep.data

data class SleepPageResponse(
    val id: Int,
    val response: List<SleepCategory>,
    val recommendation: SleepCategory
)
