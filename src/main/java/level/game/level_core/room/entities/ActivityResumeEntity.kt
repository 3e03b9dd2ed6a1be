package level.game.level_core.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "ActivityResumeEntity",
    inheritSuperIndices = true,
)
/**
 * isSynced defaults to false, so new progress starts out unsynced.
 */
data class ActivityResumeEntity(
    @PrimaryKey()
    val activityId:Long,
    val activityType:Int,
    val stoppedAt:Long,
    val contentLength:Long,
    val isSynced:Boolean=false
)
