/*
 * Room access to OfflineCompletedActivity rows. Each insert replaces any row with the same key. A
 * Flow of the whole table watches the rows, and rows are removed by id; deleting a missing id
 * changes nothing.
 */
package level.game.level_core.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import level.game.level_core.room.entities.OfflineCompletedActivity

@Dao
interface OfflineActivitiesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOfflineActivity(activity: OfflineCompletedActivity)

    @Query("Delete from OfflineCompletedActivity where id=:id")
    suspend fun deleteOfflineActivity(id: Int)

    @Query("Select * from OfflineCompletedActivity")
    fun getAllOfflineActivities(): Flow<List<OfflineCompletedActivity>>
}
