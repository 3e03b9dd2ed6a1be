/*
 * Room DAO for the ActivityResumeData table, whose queries key rows by activity_id and track a
 * stopped_at value and an is_synced flag; every call suspends. Rows written locally can be found
 * with getUnsynced and then flagged with markSynced.
 */
package level.game.level_core.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import level.game.level_core.room.entities.ActivityResumeEntity

@Dao
interface ActivityResumeDao {

    /**
     * REPLACE removes any row that conflicts on a unique column before inserting, so this call
     * either writes a new row or overwrites an existing one.
     */
    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun upsert(entity: ActivityResumeEntity)

    @Query("SELECT * FROM ActivityResumeData WHERE activity_id=:activityId LIMIT 1")
    suspend fun get(activityId: Long): ActivityResumeEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(entities: List<ActivityResumeEntity>)

    @Query("DELETE FROM ActivityResumeData WHERE activity_id=:activityId")
    suspend fun delete(activityId: Long)

    @Query("SELECT * FROM ActivityResumeData WHERE is_synced = 0")
    suspend fun getUnsynced(): List<ActivityResumeEntity>

    @Query("UPDATE ActivityResumeData SET stopped_at = :stoppedAt, is_synced = 1 WHERE activity_id = :activityId")
    suspend fun markSynced(activityId: Long, stoppedAt: Long)

    @Query("DELETE FROM ActivityResumeData")
    suspend fun clear()
}
