/*
 * A Room row recording where an activity was stopped and its content length, keyed by activity id
 * so each activity has one row; isSynced is false unless set.
 */
package level.game.level_core.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "ActivityResumeData",
    inheritSuperIndices = true,
)
data class ActivityResumeEntity(
    @PrimaryKey()
    @ColumnInfo(name = "activity_id") val activityId:Long,
    @ColumnInfo(name = "activity_type") val activityType:Int,
    @ColumnInfo(name = "stopped_at") val stoppedAt:Long,
    @ColumnInfo(name = "content_length") val contentLength:Long,
    @ColumnInfo(name = "is_synced") val isSynced:Boolean=false
)
