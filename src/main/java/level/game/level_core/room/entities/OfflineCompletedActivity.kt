/*
 * Serializable record of one completed activity; id defaults to 0 and skipped defaults to false.
 */
package level.game.level_core.room.entities

import kotlinx.serialization.Serializable

@Serializable
data class OfflineCompletedActivity(
    val id: Int = 0,
    val xpPoints: Int,
    val meditationId: String,
    val activityType: Int,
    val completedAt: String,
    val isActivitySkipped: Boolean = false
)
