/*
 * Reply of the premium sleep page: an id plus category groups.
 */
package level.game.feature_sleep.data

data class SleepMusicResponse(
    val id: Int,
    val data: List<SleepCategory>
)
